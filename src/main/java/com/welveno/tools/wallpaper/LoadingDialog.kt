/*
 * A non-cancelable loading dialog with two modes: a looping Lottie animation with animated dots
 * after the text, or a static image with a message. isShowView switches which of the two views is
 * visible. The timed show variants start a main-thread coroutine that dismisses the dialog after 2
 * s (image) or 3 s (text), while the no-argument show stays up until dismissed. Both dismiss and
 * onDetachedFromWindow cancel the timer, stop the dots and stop the animation.
 */
package com.welveno.tools.wallpaper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.welveno.tools.R
import com.welveno.tools.util.LottieResManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.frakbot.jumpingbeans.JumpingBeans

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    private var jumpingBeans: JumpingBeans? = null
    private var loadingTxt: TextView? = null
    private var mLottieAnimationView: LottieAnimationView? = null
    private var mImageView: ImageView? = null
    private var mJob: Job? = null

    /**
     * True shows the animation and hides the image, false does the reverse; each visibility is
     * written only when it differs from the current value.
     */
    private fun isShowView(visible: Boolean) {
        if (visible) {
            if (mLottieAnimationView?.visibility != View.VISIBLE)
                mLottieAnimationView?.visibility = View.VISIBLE
            if (mImageView?.visibility != View.GONE)
                mImageView?.visibility = View.GONE
        } else {
            if (mLottieAnimationView?.visibility != View.GONE)
                mLottieAnimationView?.visibility = View.GONE
            if (mImageView?.visibility != View.VISIBLE)
                mImageView?.visibility = View.VISIBLE
        }
    }

    /**
     * Cancelling mJob here stops a pending timed dismiss from firing again after this one.
     */
    override fun dismiss() {
        super.dismiss()
        mJob?.cancel()
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(view)
        setCancelable(false)
        view.findViewById<CardView>(R.id.dialog_loading_bg)
            .setCardBackgroundColor(Color.argb(255 * 40 / 100, 0, 0, 0))
        loadingTxt = view.findViewById(R.id.loading_dialog_txt)
        mLottieAnimationView = view.findViewById(R.id.dialog_loading_animation)
        mImageView = view.findViewById(R.id.dialog_loading_txt)
        mLottieAnimationView?.repeatCount = LottieDrawable.INFINITE
        // Loops forever and loads its data from the URL that LottieResManager returns for this
        // name.
        mLottieAnimationView?.setAnimationFromUrl(LottieResManager.getUrlByName("loading.json"))
    }

    override fun onDetachedFromWindow() {
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
        mJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun show(imageRes: Int, body: String) {
        // On the first show, super.show() runs onCreate, which fills the view fields; the calls
        // after it rely on this order, since those fields are null before then.
        super.show()
        isShowView(false)
        jumpingBeans?.stopJumping()
        mLottieAnimationView?.cancelAnimation()
        mImageView?.setImageResource(imageRes)
        loadingTxt?.text = body
        // The delay is 1000 * 2 = 2000 ms, after which the dialog dismisses itself.
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000 * 2)
            dismiss()
        }
    }

    fun show(body: String) {
        super.show()
        isShowView(true)
        loadingTxt?.text = body
        mLottieAnimationView?.playAnimation()
        // Needs loadingTxt set by onCreate; it adds dots that animate over a 500 ms loop.
        jumpingBeans = JumpingBeans.with(loadingTxt!!)
            .appendJumpingDots()
            .setLoopDuration(500)
            .build()
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            dismiss()
        }
    }

    /**
     * Unlike the other show methods, this one sets no timer, so only an explicit dismiss closes
     * it.
     */
    override fun show() {
        super.show()
        isShowView(true)
        loadingTxt?.text = context.getText(R.string.loading_txt)
        mLottieAnimationView?.playAnimation()
        jumpingBeans = JumpingBeans.with(loadingTxt!!)
            .appendJumpingDots()
            .setLoopDuration(500)
            .build()
    }
}
