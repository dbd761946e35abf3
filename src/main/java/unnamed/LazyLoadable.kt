package unnamed

/** SmartRefreshLayout's names as the tools pages use them. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias RefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** A page that loads when first shown, and hears of a manual tap and of the app returning from the background. */
interface LazyLoadable {
    fun lazyLoadData()
    fun manualClick()
    fun appFromBackground()
}
