/*
 * initData reads the type extra once and uses it both for the title and to pick one of three
 * loaders. Each loader fills the same three-column WallpaperTypeAdapter. Only the history branch
 * shows tvClear, and its confirm dialog clears the history and empties the grid.
 */
package com.welveno.wallpaper.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.wallpaper.adapter.WallpaperTypeAdapter
import com.welveno.wallpaper.databinding.ActivityMyTypeBinding
import com.welveno.wallpaper.databinding.DialogDelHistoryBinding
import com.welveno.wallpaper.db.BaseDbBean
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.HistoryUtils
import unnamed.ServiceHolder
import unnamed.apiService
import unnamed.reportError
import unnamed.safeCall

/**
 * The user's wallpapers of one kind: 2 collected (the wallpaper API), 3 downloaded (the files in
 * the app's download folder), 4 viewed (the history database, which can be cleared).
 */
class MyTypeActivity : BaseActivity<BaseViewModel<*>, ActivityMyTypeBinding>() {
    private val adapter = WallpaperTypeAdapter(ArrayList(), false)

    override fun getLayoutId(): Int = R.layout.activity_my_type

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to 2. Any value other than 2 or 3 is treated as viewed
        // history, both here and in the loader below.
        val type = intent.getIntExtra(KEY_TYPE, 2)
        setupTitleBar(mDataBinding.titleBar, when (type) {
            2 -> "我的收藏"
            3 -> "我的下载"
            else -> "浏览历史"
        })
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recyclerView.adapter = adapter
        when (type) {
            2 -> launch {
                val result = safeCall {
                    apiService.getCollectWallpaperList(hashMapOf("deviceId" to ServiceHolder.instance.get().deviceId()))
                }
                // Errors are handed to reportError, and only a success replaces the list, so a
                // failed call leaves the grid empty.
                reportError(result)
                result.onSuccess { adapter.setList(it.records) }
            }
            // getExternalFilesDir and listFiles can both yield null, which orEmpty turns into an
            // empty list. Files are sorted newest first, and each path becomes a BaseDbBean url.
            3 -> adapter.setList(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.listFiles().orEmpty()
                .sortedByDescending { it.lastModified() }.map { BaseDbBean(url = it.path, type = type) })
            else -> {
                HistoryUtils.getHistoryDb(type) { adapter.setList(it) }
                mDataBinding.tvClear.visibility = View.VISIBLE
                mDataBinding.tvClear.setOnClickListener { confirmClear() }
            }
        }
    }

    /** Clears the history once confirmed in dialog_del_history. */
    private fun confirmClear() {
        val binding = DataBindingUtil.inflate<DialogDelHistoryBinding>(layoutInflater, R.layout.dialog_del_history, null, false)
        val dialog = Dialog(this).apply { setContentView(binding.root) }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Only a true result empties the grid; on false the shown history stays.
            HistoryUtils.clearHistoryDb { if (it) adapter.setList(null) }
        }
        dialog.show()
    }

    override fun initDataObserver() {}

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Passes type through the intent; use 2, 3 or 4 to match the titles and loaders in
         * initData.
         */
        fun start(activity: AppCompatActivity, type: Int) {
            activity.startActivity(Intent(activity, MyTypeActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }
}
