package unnamed

typealias Toaster = ToastUtils
