package unnamed

typealias ToastUtils = Toasts
