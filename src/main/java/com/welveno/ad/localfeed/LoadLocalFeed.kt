/*
 * Requests a feed ad with the caller's params, then passes the response data to loadLocalFeedInner
 * on the main dispatcher to build the ad views. The listener is told about failures here, and is
 * passed on to the inner load otherwise.
 */
package com.welveno.ad.localfeed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.listener.FeedAdListener
import com.welveno.ad.util.AdReportUtil
import com.welveno.ad.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadLocalFeed(
    params: HashMap<String, String>,
    adContainer: ViewGroup,
    activity: FragmentActivity,
    listener: FeedAdListener?,
    showAfterRender: Boolean,
) {
    // Any exception from the request or the inner load is logged and reported as a failed load.
    try {
        val response = AdReportUtil.api.randomAdFeed(params)
        val bean = response.data
        // Inflating views and setting click listeners touch the UI, so the inner load runs on
        // Main. An exception thrown inside it still reaches the catch below.
        withContext(Dispatchers.Main) {
            loadLocalFeedInner(
                adContainer,
                activity,
                bean,
                listener,
                showAfterRender
            )
        }

    } catch (e: Exception) {
        LogUtil.e("xcy-load_localFeed-error")
        withContext(Dispatchers.Main) { listener?.onAdLoadedFail() }
    }
}
