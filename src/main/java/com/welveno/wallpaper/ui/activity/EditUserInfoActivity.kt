/*
 * Reads the session's user once on open to fill the avatar and nickname field. Saving trims the
 * text, refuses an empty value with a prompt, and otherwise sends it through ServiceHolder's
 * updateNickname.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityEditUserInfo2Binding
import com.zzxx.wallpaperelf.R
import unnamed.ServiceHolder
import unnamed.ToastUtils
import unnamed.UserSession

/** Shows the user's avatar and saves a new nickname. */
class EditUserInfoActivity : BaseActivity<BaseViewModel<*>, ActivityEditUserInfo2Binding>() {
    override fun getLayoutId(): Int = R.layout.activity_edit_user_info2

    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar(mDataBinding.titleBar, "编辑资料")
        val user = UserSession.instance.userBean
        // A null user or avatar url leaves the model null, which Glide answers with the ic_head
        // error image.
        Glide.with(mDataBinding.ivAvatar).load(user?.headimgurl)
            .apply(RequestOptions().circleCrop().error(R.mipmap.ic_head)).into(mDataBinding.ivAvatar)
        mDataBinding.etNickname.setText(user?.nickname)
        mDataBinding.tvSave.setOnClickListener {
            val nickname = mDataBinding.etNickname.text.toString().trim()
            if (nickname.isEmpty()) return@setOnClickListener ToastUtils.show("请输入昵称")
            ServiceHolder.instance.get().updateNickname(nickname) { success ->
                ToastUtils.show(if (success) "保存成功" else "保存失败，请检查网络")
                // A failed save keeps the screen open with the typed nickname, so it can be sent
                // again.
                if (success) finish()
            }
        }
    }

    override fun initDataObserver() {}
}
