/*
 * Holds shared state and helpers for local feed ads: a counter of load requests, a check on
 * whether an ad's host activity is finishing, and two feedback dialogs. loadLocalFeed advances the
 * counter under lock and asks LocalAdConfig whether this request should load. If so, it launches
 * the actual load on the io dispatcher in the activity's lifecycle scope. showCloseDialog and
 * showSuggestionDialog each build, size and show a dialog, and report the user's choice through
 * callbacks.
 */
package com.welveno.ad.localfeed

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welveno.ad.R
import com.welveno.ad.SQAdManager
import com.welveno.ad.config.LocalAdConfig
import com.welveno.ad.config.LocalAdType
import com.welveno.ad.listener.FeedAdListener
import kotlinx.coroutines.launch
import unnamed.CoroutineDispatchers
import java.util.HashMap

object LocalFeedManager {
    /**
     * Every read and write of feedCount synchronizes on this object.
     */
    @Volatile
    var lock = Any()

    /**
     * Counts calls to loadLocalFeed for the life of the process; it only grows, and the value
     * after incrementing is what LocalAdConfig.isNeedLoad is asked about.
     */
    private var feedCount = 0


    /**
     * Casts the current layout params to RelativeLayout.LayoutParams, so targetView must sit in a
     * RelativeLayout or the cast throws; dpHeight is applied to bottomMargin as given, and
     * reassigning layoutParams makes the view lay out again.
     */
    fun adjustLayoutForKeyboard(isKeyboardVisible: Boolean, targetView: TextView, dpHeight: Int) {
        if (isKeyboardVisible) { // 当键盘弹出时
            val layoutParams = targetView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = dpHeight
            targetView.layoutParams = layoutParams
        } else { // 当键盘收起时
            val layoutParams = targetView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            targetView.layoutParams = layoutParams
        }
    }


    private fun getFeedCount(): Int {
        synchronized(lock) {
            return feedCount
        }
    }

    private fun incrementCount() {
        synchronized(lock) {
            feedCount++
        }
    }

    /**
     * Only a FragmentActivity context is checked; any other context, including a wrapper around an
     * activity, yields false, so callers go ahead as if the host were alive.
     */
    fun isOnDestroy(view: View): Boolean {
        return when (view.context) {
            is FragmentActivity -> {
                (view.context as FragmentActivity).isFinishing
            }

            else -> false
        }
    }


    fun showCloseDialog(
        activity: FragmentActivity,
        close: () -> Unit,
        suggestionCallBack: () -> Unit
    ): Dialog {
        // The layout is inflated with no parent, so the window width and height are set explicitly
        // below.
        val closeDialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val layout: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)
        closeDialog.setContentView(layout)
        val window = closeDialog.window
        if (window != null) {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }

        val tv1: TextView = layout.findViewById(R.id.tv1)
        val tv2: TextView = layout.findViewById(R.id.tv2)
        val tv3: TextView = layout.findViewById(R.id.tv3)
        val tv4: TextView = layout.findViewById(R.id.tv4)
        val tv5: TextView = layout.findViewById(R.id.tv5)
        val tv6: TextView = layout.findViewById(R.id.tv6)
        val tv7: TextView = layout.findViewById(R.id.tv7)
        val tvSuggestion: TextView = layout.findViewById(R.id.tv_suggestion)

        // tv1 is the single close path: it dismisses before calling close, and tv2 to tv7 reuse it
        // through performClick.
        tv1.setOnClickListener {
            closeDialog.dismiss()
            close.invoke()
        }
        tv2.setOnClickListener {
            tv1.performClick()
        }

        tv3.setOnClickListener {
            tv1.performClick()
        }

        tv4.setOnClickListener {
            tv1.performClick()
        }
        tv5.setOnClickListener {
            tv1.performClick()
        }
        tv6.setOnClickListener {
            tv1.performClick()
        }
        tv7.setOnClickListener {
            tv1.performClick()
        }
        // The suggestion entry dismisses this dialog and calls suggestionCallBack instead of
        // close.
        tvSuggestion.setOnClickListener {
            closeDialog.dismiss()
            suggestionCallBack.invoke()
        }

        closeDialog.setCanceledOnTouchOutside(true)
        closeDialog.setCancelable(true)
        closeDialog.show()
        return closeDialog
    }


    fun showSuggestionDialog(activity: FragmentActivity, close: () -> Unit): Dialog {
        val suggestionDialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
        val layout: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
        suggestionDialog.setContentView(layout)
        val window = suggestionDialog.window
        if (window != null) {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full width with bottom gravity places this dialog along the bottom edge of the
            // screen.
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
        val ivClose = layout.findViewById<View>(R.id.iv_close)
        val tvSubmit = layout.findViewById<View>(R.id.tv_submit)
        val et = layout.findViewById<EditText>(R.id.et)
        val tvTip = layout.findViewById<TextView>(R.id.tv_tip)
        val globalLayoutListener = SuggestionGlobalLayoutListener(layout, tvTip)

        // The keyboard listener is removed while the layout is still attached, before dismiss.
        ivClose.setOnClickListener {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            suggestionDialog.dismiss()
        }
        // Submit also calls close, whereas the close icon only dismisses, so only a submitted
        // suggestion reports close to the caller.
        tvSubmit.setOnClickListener {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            suggestionDialog.dismiss()
            close.invoke()
        }

        et.addTextChangedListener(SuggestionTextWatcher(tvTip))

        // Registered before show, so the listener is in place before the dialog's first layout.
        layout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        suggestionDialog.setCanceledOnTouchOutside(true)
        suggestionDialog.setCancelable(true)
        suggestionDialog.show()
        return suggestionDialog
    }


    fun loadLocalFeed(
        activity: FragmentActivity,
        container: ViewGroup?,
        listener: FeedAdListener? = null,
        showAfterRender: Boolean = true
    ) {
        // Example: on the third call feedCount goes from 2 to 3 and isNeedLoad(3, FEED) decides; a
        // false answer sends onAdShow and then onAdLoadedFail, so listeners see both.
        incrementCount()
        if (!LocalAdConfig.isNeedLoad(getFeedCount(), LocalAdType.FEED)) {
            listener?.onAdShow()
            listener?.onAdLoadedFail()
            return
        }
        // A null container is only checked after the counter has advanced and the config has been
        // asked, so it still uses up a slot; the listener hears of it as a failure.
        if (container == null) {
            listener?.onAdLoadedFail()
            return
        }
        val params: HashMap<String, String> = hashMapOf(
            "projectId" to SQAdManager.adConfig.projectId,
            "channel" to SQAdManager.adConfig.channel,
            "version" to SQAdManager.adConfig.version,
            "appClient" to SQAdManager.adConfig.appClient,
        )
        // The load runs on the io dispatcher in the activity's lifecycleScope, so it is cancelled
        // when the activity is destroyed; container is smart-cast to non-null here.
        activity.lifecycleScope.launch(CoroutineDispatchers.io()) {
            loadLocalFeed(params, container,activity, listener, showAfterRender)
        }

    }
}
