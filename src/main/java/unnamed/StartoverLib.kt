package unnamed

import android.view.View

/**
 * The red-packet library's settings: layouts a host puts in place of the library's (null keeps the
 * library's) and a hook after each sign-in day is drawn. This app keeps the library's own.
 */
object StartoverLib {
    /**
     * Returns the object itself, so config getters can chain onto it.
     */
    fun getConfig() = this

    fun getRedPacketLayoutId(): Int? = null

    fun getSignAwardLayoutId(): Int? = null

    fun getWithdrawalLayoutId(): Int? = null

    fun leaveLayout(): Int? = null

    fun newUserLayout(): Int? = null

    fun rewardLayout(): Int? = null

    /**
     * Empty, so drawing a sign-in day adds nothing here.
     */
    fun onSignPacketRefresh(rootView: View, index: Int, isToday: Boolean, isSign: Boolean) {}
}
