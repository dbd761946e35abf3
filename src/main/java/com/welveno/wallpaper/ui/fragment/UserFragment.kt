/*
 * Renders the user tab: the header (avatar, nickname and a "days accompanied" tip) and the account
 * rows are drawn from UserSession.loginStatus, and each entry row is wired to open another screen.
 * initView reads the TYPE_KEY argument and builds the three dialogs against the host MainActivity.
 * lazyLoadData and every LoginEvent then call refreshUserInfo, which redraws the header and
 * reattaches all click handlers. Logging out runs through the confirm dialog, a loading dialog and
 * the UserSession.logout callback, which hides the account rows and shows a toast with the result.
 */
package com.welveno.wallpaper.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.FragmentUserBinding
import com.welveno.wallpaper.dialog.LoginCancelDialog
import com.welveno.wallpaper.dialog.LoginOutDialog
import com.welveno.wallpaper.event.LoginEvent
import com.welveno.wallpaper.ui.activity.AboutUsActivity
import com.welveno.wallpaper.ui.activity.DayLogOffActivity
import com.welveno.wallpaper.ui.activity.EditUserInfoActivity
import com.welveno.wallpaper.ui.activity.FeedBackActivity
import com.welveno.wallpaper.ui.activity.LoginActivity
import com.welveno.wallpaper.ui.activity.MyTypeActivity
import com.welveno.wallpaper.ui.main.MainActivity
import com.zzxx.wallpaperelf.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DateUtils
import unnamed.DisplaySettings
import unnamed.KefuHelper
import unnamed.LoadingDialog
import unnamed.SpStore
import unnamed.TipsAnimator
import unnamed.ToastUtils
import unnamed.UserSession
import unnamed.setSafeClickListener

class UserFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {
    /**
     * The dialogs are created in initView and are nullable, so every handler below reaches them
     * through safe calls.
     */
    private var loginOutDialog: LoginOutDialog? = null
    private var loginCancelDialog: LoginCancelDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the TYPE_KEY argument and stays -1 when no arguments were set.
     */
    private var type = -1
    private val itemIndexMap = hashMapOf(
        "like" to 0, "collect" to 0, "download" to 0, "history" to 0,
        "myVideo" to 0, "myImage" to 0, "myHead" to 0, "myGroupImage" to 0
    )

    companion object {
        // Putting type in the arguments Bundle lets the framework restore it when it recreates the
        // fragment; initView reads it back under the same key.
        fun newInstance(type: Int): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            args.putInt("TYPE_KEY", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt("TYPE_KEY", -1)
        }

        // Each of these casts throws if the host activity is not a MainActivity.
        loginCancelDialog = LoginCancelDialog(activity as MainActivity)
        loadingDialog = LoadingDialog(activity as MainActivity)
        loginOutDialog = LoginOutDialog(activity as MainActivity)
    }

    /**
     * 根据登录状态控制账号相关入口（ll_login_out / ll_exit_login）的显示
     */
    private fun updateLoginViews(isLogin: Boolean) {
        // Both account rows always share one visibility, and GONE also removes them from the
        // layout flow.
        mDataBinding.root.findViewById<View>(R.id.ll_login_out).visibility =
            if (isLogin) View.VISIBLE else View.GONE
        mDataBinding.root.findViewById<View>(R.id.ll_exit_login).visibility =
            if (isLogin) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        val userSession = UserSession.instance

        // Only statuses 0, 1 and 2 change the header; any other value leaves it as it was, but the
        // entry listeners below are still set.
        when (userSession.loginStatus) {
            0 -> {
                val drawableId = if (!DisplaySettings.isLoggedIn())
                    R.mipmap.ic_user_not_login else R.mipmap.ic_head
                mDataBinding.ivAvatar.setImageResource(drawableId)

                // -1L marks a missing registration date, and the count then falls back to 1;
                // otherwise the +1 makes a daysBetween result of 0 show as "已陪伴您1天".
                val date = SpStore.get("USER_DATE_KEY", -1L) as Long
                val daysSinceRegistration = if (date != -1L) {
                    DateUtils.daysBetween(System.currentTimeMillis(), date) + 1
                } else 1

                updateLoginViews(false)
                mDataBinding.tvUserTips.text =
                    getString(R.string.app_name) + "已陪伴您" + daysSinceRegistration + "天"
                mDataBinding.tvNickname.text = "点击登录"
                TipsAnimator.start(mDataBinding.tvUserTips)

                // setOnClickListener replaces the avatar handler from any earlier refresh, so
                // repeated refreshes never stack handlers.
                mDataBinding.ivAvatar.setOnClickListener {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }

            // Status 1 still shows the logged-out header text and keeps the account rows hidden,
            // but loads the remote avatar when one is present.
            1 -> {
                updateLoginViews(false)
                val user = userSession.userBean
                val date = SpStore.get("USER_DATE_KEY", -1L) as Long

                mDataBinding.ivAvatar.setOnClickListener {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }

                // The error image is chosen by DisplaySettings.isLoggedIn, not by loginStatus.
                val drawableId = if (!DisplaySettings.isLoggedIn())
                    R.mipmap.ic_user_not_login else R.mipmap.ic_head
                // Glide crops the loaded avatar to a circle and caches it on disk; a failed or
                // null URL shows drawableId, since no fallback is set.
                Glide.with(mDataBinding.ivAvatar)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(drawableId)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                    )
                    .load(user?.headimgurl)
                    .into(mDataBinding.ivAvatar)

                val days = if (date != -1L) {
                    DateUtils.daysBetween(System.currentTimeMillis(), date) + 1
                } else 1

                mDataBinding.tvUserTips.text =
                    getString(R.string.app_name) + "已陪伴您" + days + "天"
                mDataBinding.tvNickname.text = "点击登录"
                TipsAnimator.start(mDataBinding.tvUserTips)
            }

            // Status 2 shows the account rows and makes the avatar open profile editing.
            2 -> {
                updateLoginViews(true)
                val user = userSession.userBean

                user?.let {
                    // The days tip is written only when descr is empty; otherwise this method
                    // leaves the tip text unchanged and only makes it visible.
                    if (TextUtils.isEmpty(it.descr)) {
                        val date = SpStore.get("USER_DATE_KEY", -1L) as Long
                        val days = if (date != -1L) {
                            DateUtils.daysBetween(System.currentTimeMillis(), date) + 1
                        } else 1

                        mDataBinding.tvUserTips.text =
                            getString(R.string.app_name) + "已陪伴您" + days + "天"
                    }
                    mDataBinding.tvUserTips.visibility = View.VISIBLE

                    // TextUtils.isEmpty also treats null as empty, so a missing nickname gets the
                    // placeholder, and a present one is trimmed.
                    if (!TextUtils.isEmpty(it.nickname)) {
                        mDataBinding.tvNickname.text = it.nickname.trim()
                    } else {
                        mDataBinding.tvNickname.text = "微信用户-_-"
                    }
                }

                val headRes = if (!DisplaySettings.isLoggedIn())
                    R.mipmap.ic_user_not_login else R.mipmap.ic_head
                // The local image is set first so it is visible while Glide loads the URL; it is
                // also the error image.
                mDataBinding.ivAvatar.setImageResource(headRes)

                Glide.with(mDataBinding.ivAvatar)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(headRes)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                    )
                    .load(user?.headimgurl)
                    .into(mDataBinding.ivAvatar)

                mDataBinding.ivAvatar.setOnClickListener {
                    // When the edit lock is on, the tap is ignored and no screen opens.
                    if (DisplaySettings.isEditLocked()) return@setOnClickListener
                    startActivity(Intent(requireContext(), EditUserInfoActivity::class.java))
                }
            }
        }

        // 公共的入口点击逻辑
        mDataBinding.llCollect.setSafeClickListener {
            // MyTypeActivity receives 2, 3 and 4 for the collect, download and history entries.
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 2)
        }
        mDataBinding.llDownload.setSafeClickListener {
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 3)
        }
        mDataBinding.llHistory.setSafeClickListener {
            MyTypeActivity.start(requireActivity() as AppCompatActivity, 4)
        }
        mDataBinding.llKefu.setSafeClickListener {
            KefuHelper.openChat(requireActivity())
        }
        mDataBinding.llFeedback.setSafeClickListener {
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
        mDataBinding.llAbout.setSafeClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        mDataBinding.llLoginOut.setSafeClickListener {
            startActivity(Intent(requireContext(), DayLogOffActivity::class.java))
        }

        // 退出登录的处理逻辑
        mDataBinding.llExitLogin.setSafeClickListener {
            // The confirm listener is set again on every tap, before the dialog is shown.
            loginOutDialog?.setOnConfirmListener {
                loadingDialog?.show()
                UserSession.instance.logout { success ->
                    loadingDialog?.dismiss()
                    // A successful logout only hides the account rows here; the avatar and
                    // nickname are not redrawn in this callback.
                    if (success) {
                        updateLoginViews(false)
                        ToastUtils.show("退出登录成功!")
                    } else {
                        ToastUtils.show("退出登录失败，请检查网络")
                    }
                }
            }
            // When the fragment is detached, activity is null, so the dialog is not shown;
            // otherwise it is added under the tag "loginOut".
            activity?.let { ctx ->
                loginOutDialog?.apply {
                    show(ctx.supportFragmentManager, "loginOut")
                }
            }
        }
    }

    /**
     * The header is refreshed before the title bar is set up; the nullable cast skips a null
     * activity but still throws for a non-MainActivity host.
     */
    override fun lazyLoadData() {
        refreshUserInfo()
        (activity as MainActivity?)?.let {
            it.setupTitleBar(mDataBinding.titleBar, "UserFragment")
        }
    }

    /**
     * Left empty because this fragment updates its views directly rather than observing data.
     */
    override fun initDataObserver() {}

    /**
     * Returning true makes the base class register the fragment for events, which onLoginEvent
     * depends on.
     */
    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        refreshUserInfo()
    }
}
