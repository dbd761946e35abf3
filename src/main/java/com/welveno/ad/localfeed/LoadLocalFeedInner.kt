/*
 * Builds a local feed ad view from a FeedBean by inflating the layout, wiring a bottom-image click
 * to the bean's jump target and wiring a close button to a dislike dialog flow. It then starts
 * image loading on IO, passing the detached view, the container, showAfterRender and the listener
 * to loadLocalFeedImages.
 */
package com.welveno.ad.localfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welveno.ad.R
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.net.FeedBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadLocalFeedInner(
    adContainer: ViewGroup,
    activity: FragmentActivity,
    bean: FeedBean,
    listener: FeedAdListener?,
    showAfterRender: Boolean
) {
    // Returns before any inflation when LocalFeedManager reports the container destroyed.
    if(LocalFeedManager.isOnDestroy(adContainer)){
        return
    }
    // attachToRoot is false, so the view takes the container's layout params but is not added to
    // it here.
    val localFeed =
        LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, adContainer, false)
    val topImage = localFeed.findViewById<ImageView>(R.id.iv_1)
    val scrollImage = localFeed.findViewById<ImageView>(R.id.iv_2)

    val bottomImage = localFeed.findViewById<ImageView>(R.id.iv_3)
    bottomImage.setOnClickListener {
        // A click does nothing when jumpUrl is null or empty. A null jumpType is passed as an
        // empty string.
        if (bean.jumpUrl.isNullOrEmpty().not()) {
            JumpHelper.jump(activity, bean.jumpType ?: "", bean.jumpUrl ?: "")
        }
    }

    val topImageUrl = bean.topUrl
    val scrollImageUrl = bean.url
    val bottomImageUrl = bean.bottomUrl

    val ivClose = localFeed.findViewById<View>(R.id.iv_close)
    ivClose.setOnClickListener {
        // The first callback clears the container and reports a dislike, but only after
        // re-checking that the container is not destroyed, since the dialog can be answered later.
        // The second callback opens the suggestion dialog with a DislikeAction bound to the same
        // container and listener.
        LocalFeedManager.showCloseDialog(activity,{
            if(LocalFeedManager.isOnDestroy(adContainer).not()){
                adContainer.removeAllViews()
                listener?.onDislike()
            }
        },{
            LocalFeedManager.showSuggestionDialog(activity,DislikeAction(adContainer,listener))
        })
    }

    // Runs in the process lifecycle scope, so this job is not tied to the activity's lifecycle.
    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
        loadLocalFeedImages(
            topImageUrl,
            scrollImageUrl,
            bottomImageUrl,
            topImage,
            scrollImage,
            bottomImage,
            adContainer,
            localFeed,
            showAfterRender,
            listener
        )
    }
}
