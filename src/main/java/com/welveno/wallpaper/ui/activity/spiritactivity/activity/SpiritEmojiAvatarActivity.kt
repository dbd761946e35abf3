/*
 * startActivity passes only a title. That title both heads the screen and chooses the class type
 * for one request of 30 random items. The results replace the adapter's data, and a tap opens the
 * preview over the whole list at the tapped position.
 */
package com.welveno.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welveno.base.base.BaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.tools.wallpaper.PreviewImageModel
import com.welveno.wallpaper.databinding.ActivitySpiritEmojiAvatarBinding
import com.welveno.wallpaper.model.BaseWallpaperModel
import com.welveno.wallpaper.ui.activity.spiritactivity.adapter.SpiritEmojiAdapter
import com.welveno.wallpaper.util.CommonUtil
import com.zzxx.wallpaperelf.R
import kotlinx.coroutines.launch
import unnamed.apiService
import unnamed.safeCall

/** Hot emoji ("热门表情", class type 5) or hot avatars ("热门头像", type 3); a tap opens the preview. */
class SpiritEmojiAvatarActivity : BaseActivity<BaseViewModel<*>, ActivitySpiritEmojiAvatarBinding>() {
    private lateinit var adapter: SpiritEmojiAdapter

    override fun getLayoutId() = R.layout.activity_spirit_emoji_avatar

    override fun initData(savedInstanceState: Bundle?) {
        // A missing title becomes an empty string, which shows a blank header and selects type 3
        // below.
        val title = intent.getStringExtra("title").orEmpty()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = SpiritEmojiAdapter(this)
        adapter.attachRecyclerView(findViewById<RecyclerView>(R.id.rcv_list))
        // Preview type 4 is used for both kinds of item here.
        adapter.setItemClickListener { _, pos ->
            CommonUtil.toImageViewPreviewActivity(this, adapter.data.map { PreviewImageModel(it.id.toInt(), 4, it.url) }, true, pos, 4, false)
        }
        // Only an exact match of "热门表情" selects "5". Every other title, including "热门头像" or a
        // blank one, selects "3".
        val type = if (title == "热门表情") "5" else "3"
        launch {
            // Only a success fills the list.
            safeCall { apiService.getRandomWallpapersByType(hashMapOf("appClient" to "100002", "type" to type, "pageSize" to "30")) }
                .onSuccess { data -> adapter.setData(data.records.map { BaseWallpaperModel(it.urls, id = it.id.toString()) }) }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, title: String) {
            context.startActivity(Intent(context, SpiritEmojiAvatarActivity::class.java).putExtra("title", title))
        }
    }
}
