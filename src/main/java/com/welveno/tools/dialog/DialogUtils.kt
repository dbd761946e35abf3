/*
 * Builds and shows one-off Android dialogs. Each function inflates a layout, looks up views by id,
 * wires click handlers that dismiss the dialog or pass a result to a caller lambda, sets the
 * content view and then calls show(). Most functions stretch the window to full size in a show
 * listener. The location dialog instead edits the window attributes right after show(). The reward
 * dialog also runs a one-second Timer whose ticks are posted to the UI thread and reveal its
 * buttons once a shared countdown reaches zero. The object keeps no state between calls, and the
 * picker dialogs report the chosen item through a callback.
 */
package com.welveno.tools.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.welveno.tools.Tools
import com.welveno.tools.adapter.CurrencyAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.fragment.CarvePrizeFragment
import com.welveno.tools.util.MyAnimationUtils
import com.welveno.tools.util.clickDelay
import com.wx.wheelview.adapter.ArrayWheelAdapter
import com.wx.wheelview.widget.WheelView
import java.util.Timer
import java.util.TimerTask
import unnamed.ScreenMetrics
import unnamed.ToastUtils

/**
 * Has no fields, so each call builds a separate Dialog and nothing is shared between calls;
 * calling a function twice stacks two dialogs.
 */
object DialogUtils {
    /**
     * 定位提示 Dialog
     */
    fun showLocationTipsDialog(context: Activity): Dialog {
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_location_tips, null)
        val permissionDescription = dialogView.findViewById<TextView>(R.id.tv_permission_description)
        val des = context.getString(R.string.string_dialog_location)
        // String.format puts the app name into the format placeholder of the description string
        // resource.
        permissionDescription.text = String.format(des, context.getString(R.string.app_name))
        // The transparent background and zero dim amount make only the inflated view visible, with
        // the activity behind it left unshaded.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(dialogView)
        dialog.show()
        // The attributes are read and changed after show() and then assigned back through the
        // window setter, so the new gravity, width and animation apply to the window already on
        // screen.
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.TOP
        // The width is 60 less than ScreenMetrics.getScreenWidth(); for example, a reported width
        // of 1080 gives a window 1020 wide, pinned to the top edge.
        lp?.width = ScreenMetrics.getScreenWidth() - 60
        lp?.windowAnimations = R.style.MyDialogAnimationCenter
        dialog.window?.attributes = lp
        return dialog
    }

    /**
     * 规则提示弹窗
     */
    fun showRuleTipsDialog(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_flip_rule, null)
        val ivExit = dialogView.findViewById<ImageView>(R.id.must_rule_close)
        val good = dialogView.findViewById<FrameLayout>(R.id.must_top_sign)
        // The close icon and the top frame both only dismiss. Touches outside are ignored, but
        // setCancelable is left at its default, so the back key can still cancel the dialog.
        ivExit?.clickDelay {
            dialog.dismiss()
        }
        good?.clickDelay {
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener {
            // The size is set in the show listener so it applies after the window is laid out.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * 结果显示弹窗
     */
    fun showSaccadeResultDialog(
        context: Context,
        content: String
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_saccade_result, null)
        dialogView.findViewById<View>(R.id.must_cancel_any)?.clickDelay {
            dialog.dismiss()
        }
        // ifEmpty puts a fixed placeholder text in place of an empty content string, so the text
        // view is never blank.
        dialogView.findViewById<TextView>(R.id.must_content_tv)?.text = content.ifEmpty { "无" }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
        return dialog
    }

    fun showLoanTypeDialog(
        activity: Activity,
        list: List<String>,
        title: String,
        layoutResId: Int? = null,
        @ColorInt normalTextColor: Int = "#99BEC4D1".toColor(),
        @ColorInt selectedTextColor: Int = "#99FF4735".toColor(),
        normalTextSize: Int = 13,
        selectedTextSize: Int = 14,
        holoSkin: Boolean = true,
        @ColorInt dividerColor: Int = "#F0F0F0".toColor(),
        onConfirm: (String) -> Unit = {}
    ) {
        // A null or 0 layoutResId means "not given" and falls back to the default layout, since 0
        // is not a valid resource id. Any other id is inflated as is and must hold the same view
        // ids for the lookups below.
        val layout = if (layoutResId == 0 || layoutResId == null) {
            R.layout.dialog_loan_type
        } else {
            layoutResId
        }
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(layout, null)
        // Each lookup uses safe calls, so a custom layout that lacks one of these ids skips that
        // view instead of failing.
        val tvTitle = view.findViewById<TextView>(R.id.must_dialog_title_tv)
        val wheelView = view.findViewById<WheelView<String>>(R.id.must_wheel_view)
        val tvCancel = view.findViewById<View>(R.id.must_dialog_cancle_any)
        val tvConfirm = view.findViewById<View>(R.id.must_dialog_confirm_any)
        wheelView?.let {
            wheelView.apply {
                setWheelAdapter(ArrayWheelAdapter(activity))
                setWheelData(list)
                val style = WheelView.WheelViewStyle().apply {
                    this.textSize = normalTextSize
                    this.selectedTextSize = selectedTextSize
                    this.textColor = normalTextColor
                    this.selectedTextColor = selectedTextColor
                    // The divider colour is applied only together with the Holo skin, so when
                    // holoSkin is false dividerColor has no effect.
                    if (holoSkin) {
                        setSkin(WheelView.Skin.Holo)
                        this.holoBorderColor = dividerColor
                    }
                }
                setStyle(style)
            }
        }
        tvTitle?.text = title
        tvCancel?.clickDelay {
            dialog.dismiss()
        }
        tvConfirm?.clickDelay {
            // The wheel position is read at click time, and 0 is used when the layout has no
            // wheel. onConfirm receives the string at that index before the dialog is dismissed.
            val pos = wheelView?.currentPosition ?: 0
            onConfirm(list[pos])
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 通用奖励弹窗
     */
    fun showSignCommonDialog(
        fragment: CarvePrizeFragment,
        accessDouble: Boolean,  // 是否可看广告翻倍
        gold: Int,  // 本次获得金币
        totalGold: Int,  // 总金币数量
        rmb: Float,  // 兑换人民币
        extra: Int = 0,
        extraFlag: Boolean = true,
        onOK: (Dialog) -> Unit = {},
        onCancel: () -> Unit = {}
    ): FragmentActivity {
        // The host activity is returned in every case, including the early return when the
        // activity is finishing; in that case no dialog is built.
        fragment.requireActivity().let { activity ->
            if (fragment.requireActivity().isFinishing) return activity
            val layout = R.layout.dialog_tools_reward_success
            val dialog = Dialog(fragment.requireActivity(), R.style.ADDialogStyle)
            val view = LayoutInflater.from(fragment.requireContext()).inflate(layout, null)

            val ivReward = view.findViewById<ImageView>(R.id.iv_gift)
            val clBtn1 = view.findViewById<LinearLayout>(R.id.ll_btn)
            val ivReward2 = view.findViewById<ImageView>(R.id.iv_x2)
            val clBtn2 = view.findViewById<LinearLayout>(R.id.ll_btn_2)
            val tvNumber = view.findViewById<TextView>(R.id.tv_gift_des)
            val tvRewardAd = view.findViewById<TextView>(R.id.tv_button)
            val tvMoney = view.findViewById<TextView>(R.id.tv_my_gold)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            val fl = view.findViewById<ViewGroup>(R.id.fl_ad_content)
            MyAnimationUtils.rotate(view.findViewById(R.id.iv_light))
            // 倒计时秒数, 两个任务共用
            var num = 4
            // num is decremented on the UI thread inside runOnUiThread. Only one of the two tasks
            // below is ever scheduled per call (see the branch further down), so the shared
            // counter is never decremented by both.
            val timer = Timer()
            // 倒计时结束后显示按钮并可点击
            val dialogTimerTask = object : TimerTask() {
                override fun run() {
                    fragment.requireActivity().runOnUiThread {
                        // Scheduled with delay 0 and period 1000, the first tick runs at once and
                        // num goes 4→3, then 2 and 1 on the next ticks, and reaches 0 about three
                        // seconds in. The task then enables and shows the buttons and the close
                        // icon, and cancels both itself and the timer so no further ticks run.
                        if (--num == 0) {
                            tvRewardAd.isVisible = true
                            tvRewardAd.isClickable = true
                            clBtn1.isClickable = true
                            clBtn2.isClickable = true
                            clBtn2.isVisible = true
                            ivClose.isVisible = true
                            cancel()
                            timer.cancel()
                        }
                    }
                }
            }
            // 关闭按钮 只有n秒后才会显示
            val dialogCloseIconTask = object : TimerTask() {
                override fun run() {
                    fragment.requireActivity().runOnUiThread {
                        // This task uses the same countdown, but it reveals only the close icon,
                        // because in its branch the double-reward buttons are already active.
                        if (--num == 0) {
                            ivClose.isVisible = true
                            cancel()
                            timer.cancel()
                        }
                    }
                }
            }

            // 关闭
            ivClose.clickDelay {
                // Cancelling the task and the timer before dismissing stops later ticks from
                // touching the views of a closed dialog. onCancel runs after the dismiss.
                dialogTimerTask.cancel()
                timer.cancel()
                dialog.dismiss()
                onCancel()
            }
            // The gold amount is placed inside a font tag, and Html.fromHtml turns that tag into a
            // coloured span around the number.
            tvNumber.text = Html.fromHtml("恭喜获得<font color='#CD3A00'>$gold</font>金币")
            // The claim button stops the countdown and shows a toast. When doubling is allowed and
            // Tools.isShowAd() returns true, it leaves the dialog open and passes it to onOK.
            // Otherwise it dismisses the dialog and calls onCancel.
            clBtn2.clickDelay {
                dialogTimerTask.cancel()
                timer.cancel()
                ToastUtils.show("领取成功~ ")
                if (accessDouble && Tools.isShowAd()) {
                    tvRewardAd.isVisible = true
                    ivClose.isVisible = true
                    onOK(dialog)
                } else {
                    dialog.dismiss()
                    onCancel()
                }
            }

            // With doubling allowed and ads enabled, the buttons are clickable at once and only
            // the close icon waits for the countdown. In the other branch, all buttons start
            // disabled and the countdown enables them.
            if (accessDouble && Tools.isShowAd()) {
                timer.schedule(dialogCloseIconTask, 0, 1000)
                clBtn1.isClickable = true
                tvRewardAd.isClickable = true
                tvRewardAd.isVisible = true
                clBtn2.isVisible = false
                tvRewardAd.text = "奖励翻倍"
                ivReward2.isVisible = true
                MyAnimationUtils.scaleAnimation(tvRewardAd)
                clBtn1.clickDelay {
                    dialogTimerTask.cancel();timer.cancel()
                    // The condition is checked again at click time, so the result follows whatever
                    // Tools.isShowAd() returns when the button is tapped.
                    if (accessDouble && Tools.isShowAd()) {
                        tvRewardAd.isVisible = true
                        ivClose.isVisible = true
                        onOK(dialog)
                    } else {
                        dialog.dismiss()
                        onCancel()
                    }
                }
                tvRewardAd.clickDelay {
                    dialogTimerTask.cancel();timer.cancel()
                    if (accessDouble && Tools.isShowAd()) {
                        tvRewardAd.isVisible = true
                        ivClose.isVisible = true
                        onOK(dialog)
                    } else {
                        dialog.dismiss()
                        onCancel()
                    }
                }
            } else {
                timer.schedule(dialogTimerTask, 0, 1000)
                view.findViewById<ImageView>(R.id.iv_reward).isVisible = false
                tvRewardAd.isClickable = false
                clBtn1.isClickable = false
                clBtn2.isClickable = false
            }
            // This repeats the branch condition to show iv_reward; the else branch above hid it.
            if (accessDouble && Tools.isShowAd()) view.findViewById<ImageView>(R.id.iv_reward).isVisible = true
            // Float's default string form is used for the amount, so totalGold 1200 and rmb 1.2f
            // display as "1200≈1.2元".
            tvMoney.text = "$totalGold≈$rmb" + "元"
            fragment.adStartFeed(fl)
            // The scale animation started on tvRewardAd is removed when the dialog is dismissed,
            // by whichever path.
            dialog.setOnDismissListener {
                MyAnimationUtils.removeAnimation(tvRewardAd)
            }
            dialog.setContentView(view)
            dialog.setOnShowListener {
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            dialog.setCanceledOnTouchOutside(false)
            // Both back-key and outside-touch cancelling are off, so the dialog closes only
            // through the handlers above or through whatever onOK does with the dialog it
            // receives.
            dialog.setCancelable(false)
            dialog.show()
            return activity
        }
    }

    /**
     * The caller supplies the adapter with its data already filled in. Tapping a row passes that
     * row's icon, name and sName to click and then dismisses the dialog; the cancel view only
     * dismisses.
     */
    fun showMoneyDialog(
        activity: BaseLibActivity<*>,
        mAdapter: CurrencyAdapter,
        click: (Int, String, String) -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_money, null)
        dialogView.findViewById<View>(R.id.must_dm_cancle_any).clickDelay {
            dialog.dismiss()
        }
        val mRv = dialogView.findViewById<RecyclerView>(R.id.must_dm_rv)
        mRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            click(mAdapter.data[position].icon, mAdapter.data[position].name, mAdapter.data[position].sName )
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        // With cancelling turned off, only the cancel view or an item tap closes this dialog.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    fun showPickDialog(
        context: Context,
        list: ArrayList<String>,
        position: Int = 0,
        callback: (Int) -> Unit
    ): Dialog {
        // selected holds the last selected index. Confirming without scrolling returns the initial position.
        var selected = position
        val dialog = Dialog(context, R.style.DialogStyle)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pick, null)
        dialogView.findViewById<View>(R.id.must_cancel_any)?.clickDelay {
            dialog.dismiss()
        }
        dialogView.findViewById<View>(R.id.must_confirm_any)?.clickDelay {
            // The callback receives the tracked index and runs before the dialog is dismissed;
            // cancelling never calls it.
            callback(selected)
            dialog.dismiss()
        }
        val wheelView = dialogView.findViewById<WheelView<String>>(R.id.must_wheel_view)
        wheelView?.run {
            setWheelAdapter(ArrayWheelAdapter(context))
            setWheelData(list)
            // position must be a valid index into list.
            setSelection(position)
            // Looping lets the wheel wrap from the last entry to the first and back.
            setLoop(true)
            val style = WheelView.WheelViewStyle().apply {
                this.textSize = 15
                this.textColor = "#4D333333".toColor()
                this.selectedTextSize = 18
                this.selectedTextColor = "#333333".toColor()
                this.holoBorderColor = "#F0F0F0".toColor()
            }
            setSkin(WheelView.Skin.Holo)
            setStyle(style)
            // Each selection the wheel reports overwrites selected, so the confirm handler always
            // sends the most recently reported index.
            setOnWheelItemSelectedListener(WheelView.OnWheelItemSelectedListener<String> { index, _ ->
                selected = index
            })
        }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Without cancelling, the back key and outside touches are ignored, and only the cancel
        // and confirm views close the picker.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }



}
