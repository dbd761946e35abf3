/*
 * Lets the user pick a month and day, then opens BirthdayPersonResultActivity with that date. The
 * date field shows a MonthDayPickerDialog, which is built lazily and given a PickListener that
 * holds this activity. The query button reads monthNum and dayNum and passes them on. On the first
 * onResume, the GOTO_TYPE extra written by startActivity decides whether an interstitial or a
 * reward video is started.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.dialog.MonthDayPickerDialog
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtils

class BirthdayPersonActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Set on the first onResume so the ad runs once per instance, not each time the user returns
     * to this screen.
     */
    private var isAdResume = false
    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }


    /**
     * 生日
     */
    var monthNum = 0
    /**
     * Both stay 0 until something sets them, and only monthNum is checked before querying, so a
     * month of 0 counts as no date chosen.
     */
    var dayNum = 0

    /**
     * Built lazily, so the dialog and its listener are created only on the first tap of the date
     * field.
     */
    private val dateDialog: MonthDayPickerDialog by lazy {
        MonthDayPickerDialog(this).apply {
            setPickListener(PickListener(this@BirthdayPersonActivity))
        }
    }

    override fun initView() {
        /*设置全屏*/
        ImmersionBar.with(this).titleBar(R.id.must_top_any)
            .statusBarView(R.id.must_top_any)
            .statusBarDarkFont(getDarkFront()).init()
        /** 点击返回 */
        findViewById<View>(R.id.must_back_any).clickDelay {
            finish()
        }

        /** 选择日期 */
        findViewById<View>(R.id.must_birth_date_tv).clickDelay {
            dateDialog.showDialog()
        }
        /** 查询 */
        findViewById<View>(R.id.must_query_any).clickDelay {
            if (monthNum == 0) {
                ToastUtils.show("请选择生日")
            } else {
                // layoutId is passed as null, so the result screen gets no layoutResID extra,
                // while darkId carries this screen's status-bar font choice.
                BirthdayPersonResultActivity.startActivity(this, layoutId = null, month = monthNum, day = dayNum, darkId = getDarkFront())
            }
        }

    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // A missing extra reads as 0, which starts no ad, and any value other than 1 or 2 also
            // starts none.
            if (intent.getIntExtra(GOTO_TYPE, 0) == 1) {
                adStartInterstitial()
            } else if (intent.getIntExtra(GOTO_TYPE, 0) == 2) {
                startRewardVideoAD()
            }
        }
    }

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        /***
         * gotoType 为 1 时展示插屏广告，为 2 时展示激励视频
         * **/
        fun startActivity(context: Context, @LayoutRes layoutId: Int? = null, darkId: Boolean? = false ,gotoType: Int = 1) {
            // layoutResID is added only when layoutId is non-null, while GOTO_TYPE and darkID are
            // always written.
            val intent = Intent(context, BirthdayPersonActivity::class.java)
            layoutId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(GOTO_TYPE, gotoType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)

        }

    }
}
