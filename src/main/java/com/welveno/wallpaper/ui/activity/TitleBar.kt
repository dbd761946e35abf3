package com.welveno.wallpaper.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zzxx.wallpaperelf.R

/** Lays [titleBar] (layout_title_bar) out below the status bar with [title]; its back arrow finishes. */
fun Activity.setupTitleBar(titleBar: View, title: String) {
    // ImmersionBar moves the bar below the status bar so its contents don't sit under it.
    ImmersionBar.with(this).titleBar(titleBar).init()
    titleBar.findViewById<TextView>(R.id.tv_title).text = title
    titleBar.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
}
