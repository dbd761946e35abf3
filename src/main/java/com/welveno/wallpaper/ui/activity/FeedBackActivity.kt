/*
 * Trims the typed feedback, prompts when it is empty, and otherwise posts it with the device id in
 * the activity's coroutine scope. The result safeCall returns goes to reportError whatever its
 * outcome, then decides the toast; only success closes the screen.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Bundle
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityFeedbackBinding
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.ServiceHolder
import unnamed.ToastUtils
import unnamed.apiService
import unnamed.reportError
import unnamed.safeCall

/** Sends the text the user writes to the wallpaper API's feedback. */
class FeedBackActivity : BaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar(mDataBinding.titleBar, "意见反馈")
        mDataBinding.tvSubmit.setOnClickListener {
            val content = mDataBinding.etContent.text.toString().trim()
            if (content.isEmpty()) return@setOnClickListener ToastUtils.show("请输入反馈内容")
            launch {
                val result = safeCall {
                    // The map holds exactly two entries, deviceId and content; the device id comes
                    // from the service held by ServiceHolder.
                    apiService.submitFeedback(hashMapOf("deviceId" to ServiceHolder.instance.get().deviceId(), "content" to content))
                }
                reportError(result)
                ToastUtils.show(if (result.isSuccess) "提交成功，感谢您的反馈" else "提交失败，请检查网络")
                if (result.isSuccess) finish()
            }
        }
    }

    override fun initDataObserver() {}
}
