/*
 * A tap on tvLogin builds a fresh terms dialog. Cancel only closes it. Agree closes it and asks
 * the ServiceHolder instance to log in, then a toast reports the outcome, and only a success
 * closes the screen.
 */
package com.welveno.wallpaper.ui.activity

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityLoginBinding
import com.welveno.wallpaper.databinding.DialogLoginBinding
import com.zzxx.wallpaperelf.R
import unnamed.ServiceHolder
import unnamed.ToastUtils

/** Logs in with this device's tourist account once the user agrees to the terms in dialog_login. */
class LoginActivity : BaseActivity<BaseViewModel<*>, ActivityLoginBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar(mDataBinding.titleBar, "登录")
        // Each tap inflates a new dialog, so no dialog state carries over between taps.
        mDataBinding.tvLogin.setOnClickListener {
            val binding = DataBindingUtil.inflate<DialogLoginBinding>(layoutInflater, R.layout.dialog_login, null, false)
            val dialog = Dialog(this).apply { setContentView(binding.root) }
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvAgree.setOnClickListener {
                dialog.dismiss()
                ServiceHolder.instance.get().loginAccount { success ->
                    ToastUtils.show(if (success) "登录成功" else "登录失败，请检查网络")
                    // On failure the screen stays open, so the user can tap login again.
                    if (success) finish()
                }
            }
            dialog.show()
        }
    }

    override fun initDataObserver() {}
}
