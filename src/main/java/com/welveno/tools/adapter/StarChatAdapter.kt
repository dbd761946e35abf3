/*
 * Shows a ranked list of articles, with each row displaying its 1-based rank and the article
 * content, and the first three ranks getting their own badge backgrounds. updateData replaces the
 * backing list in place and stores the zodiac name. Every row's click handler later passes that
 * name, along with the article's type, title, date and content, to ZodiacTextDetailActivity.
 */
package com.welveno.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.activity.ZodiacTextDetailActivity
import com.welveno.tools.model.Article
import com.welveno.tools.util.clickDelay

class StarChatAdapter(
    val context: Context,
    private val list: ArrayList<Article>
) : RecyclerView.Adapter<StarChatAdapter.StarChatHolder>() {

    /**
     * This is read when a row is tapped, not when it is bound, so a tap always uses the name from
     * the most recent updateData call.
     */
    private var zodiac: String = ""
    override fun getItemCount(): Int = list.size

    /**
     * 更新数据
     */
    fun updateData(data: List<Article>, zodiacName: String) {
        this.zodiac = zodiacName
        // The constructor's list is changed in place, so the caller's ArrayList is also emptied
        // and refilled.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StarChatHolder, position: Int) {
        val article = list[position]

        // 设置背景
        val backgroundResId = when (position) {
            0 -> R.drawable.star_num1_bg
            1 -> R.drawable.star_num2_bg
            2 -> R.drawable.star_num3_bg
            else -> R.drawable.star_num_default_bg
        }
        holder.stvChatNum.setBackgroundResource(backgroundResId)

        holder.stvChatNum.text = (position + 1).toString()
        holder.tvContent.text = article.content

        // 设置点击事件
        holder.binding.clickDelay {
            ZodiacTextDetailActivity.launch(
                context,
                article.type,
                zodiac,
                article.title,
                article.date,
                article.content
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarChatHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_star_chat, parent, false)
        return StarChatHolder(inflate)
    }


    class StarChatHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        var stvChatNum: TextView = binding.findViewById(R.id.must_chat_num_tv)
        var tvContent: TextView = binding.findViewById(R.id.must_content_tv)
    }

}
