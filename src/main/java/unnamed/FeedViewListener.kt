package unnamed

import android.view.View

/** What a screen hears of a feed ad it asked for; every callback is optional. */
interface FeedViewListener {
    fun onAdViewReady(view: View) {}
    fun onDislike() {}
    fun onRenderSuccess(view: View) {}
    /**
     * Only this callback may receive a null view.
     */
    fun onRenderFail(view: View?) {}
    fun onAdClick() {}
    fun onAdShow() {}
    fun onAdLoadedFail() {}
}
