/*
 * Binds articles as cards with a cover image loaded through Glide, a title and a date. Tapping a
 * card opens ZodiacTextDetailActivity with the article fields and the zodiac name stored by
 * updateData. updateData empties both the separate list and the adapter's own data before
 * appending the new articles.
 */
package com.welveno.tools.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.activity.ZodiacTextDetailActivity
import com.welveno.tools.model.Article
import com.welveno.tools.util.clickDelay

class StarReadAdapter(
    private val list: ArrayList<Article>
) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_star_read) {

    private var zodiac: String = ""

    /**
     * 更新数据
     */
    fun updateData(datas: List<Article>, zodiacName: String) {
        // The click lambda reads this field at tap time, so cards bound earlier also pass the new
        // name.
        this.zodiac = zodiacName
        list.clear()
        data.clear()
        list.addAll(datas)
        addData(list)
    }

    override fun convert(holder: BaseViewHolder, item: Article) {
        holder.getView<ImageView>(R.id.must_item_cover_iv).apply {
            // The context is qualified because inside apply the receiver is the ImageView, whose
            // own context property would otherwise be used.
            Glide.with(this@StarReadAdapter.context)
                .load(item.image)
                .into(this)
        }

        holder.setText(R.id.must_read_title_tv, item.title)
            .setText(R.id.must_read_date_tv, item.date)
            //设置点击事件
            .itemView.clickDelay() {
                ZodiacTextDetailActivity.launch(
                    context,
                    item.type,
                    zodiac,
                    item.title,
                    item.date,
                    item.content
                )
            }
    }
}
