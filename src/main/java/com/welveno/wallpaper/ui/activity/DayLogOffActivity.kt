/*
 * The log-off button opens the dialog. Confirming calls UserSession's logout, and only a
 * successful logout leads on to clearing the history database, then a toast and finish.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Bundle
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityDayLogOffBinding
import com.welveno.wallpaper.dialog.LoginCancelDialog
import com.zzxx.wallpaperelf.R
import unnamed.HistoryUtils
import unnamed.ToastUtils
import unnamed.UserSession

/** Deletes the account once confirmed in [LoginCancelDialog]: logs out and clears the history. */
class DayLogOffActivity : BaseActivity<BaseViewModel<*>, ActivityDayLogOffBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_day_log_off

    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar(mDataBinding.titleBar, "注销账号")
        mDataBinding.tvLogOff.setOnClickListener {
            val dialog = LoginCancelDialog(this)
            dialog.setOnConfirmListener {
                UserSession.instance.logout { success ->
                    if (!success) return@logout ToastUtils.show("注销失败，请检查网络")
                    // finish waits for this callback, so the screen closes only after the clear
                    // has finished.
                    HistoryUtils.clearHistoryDb {
                        ToastUtils.show("账号已注销")
                        finish()
                    }
                }
            }
            dialog.show(supportFragmentManager, "logOff")
        }
    }

    override fun initDataObserver() {}
}
