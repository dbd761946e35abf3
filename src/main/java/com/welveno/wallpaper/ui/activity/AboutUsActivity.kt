/*
 * Titles the screen and shows the version line: the app name string, a space, "v", then whatever
 * AppConfigImpl's getVersion returns. Nothing is observed.
 */
package com.welveno.wallpaper.ui.activity

import android.os.Bundle
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.databinding.ActivityAboutUsBinding
import com.zzxx.wallpaperelf.R
import unnamed.AppConfigImpl

/** The app's name and version. */
class AboutUsActivity : BaseActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initData(savedInstanceState: Bundle?) {
        setupTitleBar(mDataBinding.titleBar, "关于我们")
        // A new AppConfigImpl is made just for this one read.
        mDataBinding.tvVersion.text = getString(R.string.app_name) + " v" + AppConfigImpl().getVersion()
    }

    override fun initDataObserver() {}
}
