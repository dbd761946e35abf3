/*
 * A () -> Unit callback that clears the ad container and reports onDislike, doing nothing once the
 * hosting activity is finishing.
 */
package com.welveno.ad.localfeed

import android.view.ViewGroup
import com.welveno.ad.listener.FeedAdListener

class DislikeAction(private val adContainer: ViewGroup, private val listener: FeedAdListener?) :
    () -> Unit {
    override fun invoke() {
        if (LocalFeedManager.isOnDestroy(adContainer)) {
            return
        }
        adContainer.removeAllViews()
        listener?.onDislike()
    }

}
