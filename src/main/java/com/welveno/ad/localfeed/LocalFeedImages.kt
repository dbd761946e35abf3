/*
 * Downloads up to three ad images to files through Glide, then, on the main dispatcher, renders
 * each one into its ImageView and decides whether the ad counts as loaded. Each download runs in
 * its own try, so a null or failing URL only leaves that one slot empty. Once at least one image
 * renders, the ad view is either put into the container and reported as shown, or handed back
 * through onLocalSingleLoaded for the caller to place. If no image renders, onAdLoadedFail fires
 * instead. The Glide download targets are cleared last, after the main-thread step has loaded from
 * the files.
 */
package com.welveno.ad.localfeed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.welveno.ad.listener.FeedAdListener
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.CoroutineDispatchers

/***********************************************************************************************
 * 简单图类型的广告                                                                             *
 **********************************************************************************************/
suspend fun loadLocalFeedImages(
    imageUrl1: String?,
    imageUrl2: String?,
    imageUrl3: String?,
    iv1: ImageView,
    iv2: ImageView,
    iv3: ImageView,
    adContainer: ViewGroup,
    adView: View,
    showAfterRender: Boolean,
    listener: FeedAdListener?
) {
    var futureTarget1: FutureTarget<File>? = null
    var futureTarget2: FutureTarget<File>? = null
    var futureTarget3: FutureTarget<File>? = null
    var file1: File? = null
    var file2: File? = null
    var file3: File? = null
    try {
        // get() blocks the current thread until Glide finishes the file download or throws; an
        // exception is printed and leaves file1 null, so slot 1 is simply not rendered.
        imageUrl1?.let {
            val future = Glide.with(iv1).asFile().load(it).submit()
            futureTarget1 = future
            file1 = future.get()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        imageUrl2?.let {
            val future = Glide.with(iv2).asFile().load(it).submit()
            futureTarget2 = future
            file2 = future.get()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        imageUrl3?.let {
            val future = Glide.with(iv3).asFile().load(it).submit()
            futureTarget3 = future
            file3 = future.get()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    withContext(CoroutineDispatchers.main()) {
        // If the hosting activity is finishing, nothing is rendered and no listener callback
        // fires, but the targets below are still cleared.
        if (LocalFeedManager.isOnDestroy(adContainer)) return@withContext
        // true once at least one image has been rendered
        var rendered = false
        if (!imageUrl1.isNullOrEmpty() && null != file1) {
            // The GIF choice goes by the URL suffix and is case-sensitive, so a URL ending in
            // ".GIF" takes the plain load path.
            if (imageUrl1.endsWith(".gif")) {
                Glide.with(iv1).asGif().load(file1).fitCenter().into(iv1)
            } else {
                Glide.with(iv1).load(file1).fitCenter().into(iv1)
            }
            rendered = true
        }
        if (!imageUrl2.isNullOrEmpty() && null != file2) {
            if (imageUrl2.endsWith(".gif")) {
                Glide.with(iv2).asGif().load(file2).fitCenter().into(iv2)
            } else {
                Glide.with(iv2).load(file2).fitCenter().into(iv2)
            }
            rendered = true
        }
        if (!imageUrl3.isNullOrEmpty() && null != file3) {
            if (imageUrl3.endsWith(".gif")) {
                Glide.with(iv3).asGif().load(file3).fitCenter().into(iv3)
            } else {
                Glide.with(iv3).load(file3).fitCenter().into(iv3)
            }
            rendered = true
        }

        adView.setOnClickListener {
            listener?.onAdClick()
        }
        // Example: download 1 fails and downloads 2 and 3 succeed, so rendered is true and the ad
        // is treated as a success with two images.
        if (rendered) {
            if (showAfterRender) {
                adContainer.removeAllViews()
                adContainer.addView(adView)
                adContainer.visibility = View.VISIBLE
                listener?.onAdShow()
                listener?.onRenderSuccess(adView)
            } else {
                listener?.onLocalSingleLoaded(adView)
            }
        } else listener?.onAdLoadedFail()
    }
    // The files are read by then; the download requests are released.
    Glide.with(iv1).clear(futureTarget1)
    Glide.with(iv2).clear(futureTarget2)
    Glide.with(iv3).clear(futureTarget3)
}
