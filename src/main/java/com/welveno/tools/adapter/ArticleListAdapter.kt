/*
 * Lists articles in a RecyclerView with one feed ad row inserted after the first three articles,
 * or after all of them when there are fewer. The list size plus one sets the row count. adPosition
 * decides the view type and so which holder is created. Binding shifts article indexes past the ad
 * by one. The ad row asks the owning fragment to start a feed ad in its container, and a flag
 * limits that request to the first bind.
 */
package com.welveno.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welveno.tools.R
import com.welveno.tools.activity.ZodiacTextDetailActivity
import com.welveno.tools.fragment.ArticlePageFragment
import com.welveno.tools.model.Article
import com.welveno.tools.util.clickDelay

class ArticleListAdapter(
    val context: Context,
    val list: ArrayList<Article>,
    val fragment: ArticlePageFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on the first bind of the ad row; later binds of that row, including after recycling, no
     * longer call adStartFeed.
     */
    private var isLoadAd = false

    /** The ad row: the fourth, or the last when there are fewer than three articles. */
    private val adPosition get() = minOf(3, list.size)

    override fun getItemCount(): Int {
        // An empty list shows no rows, not even the ad; otherwise one extra row holds the ad, so 5
        // articles give 6 rows.
        if (list.size == 0) return 0
        return list.size + 1
    }

    // position 3 holds the feed ad
    override fun getItemViewType(position: Int): Int {
        // Only the ad position is the ad row; every other position is an article.
        return when (position) {
            adPosition -> 1
            else -> 0
        }
    }

    /**
     * Rows before adPosition map straight to list indexes, and rows after 3 step back over the ad,
     * so row 4 shows list[3]. The one row left, adPosition, is the ad: with 2 articles, rows 0 and
     * 1 are articles and row 2 is the ad.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            (position < adPosition) -> {
                val t = list[position]
                if (holder is ArticleContentHolder) {
                    holder.onBindData(t, context)
                }
            }
            (position > 3) -> {
                val t = list[position - 1]
                if (holder is ArticleContentHolder) {
                    holder.onBindData(t, context)
                }
            }
            else -> {
                // The type check keeps an article holder that lands on this branch from being
                // treated as the ad row.
                if (holder is ArticleADViewHolder && !isLoadAd) {
                    isLoadAd = true
                    fragment.adStartFeed(holder.adView)
                    return
                }
            }
        }
    }

    /**
     * Type 0 inflates an article row; any other type, which is only 1 from getItemViewType,
     * inflates the ad row with its FrameLayout container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return ArticleContentHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_article_info, parent, false
                )
            )
        }
        return ArticleADViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_article_feed_ad_view, parent, false
            )
        )
    }


    /**
     * Wraps one article row; its views are looked up once when the holder is created and reused on
     * every bind.
     */
    class ArticleContentHolder(val binding: View) :
        RecyclerView.ViewHolder(binding) {
        private val sivCover = binding.findViewById<ImageView>(R.id.must_cover_iv)
        private val tvTitle = binding.findViewById<TextView>(R.id.must_article_title_tv)
        private val tvDate = binding.findViewById<TextView>(R.id.must_article_date_tv)
        private val stvDetail = binding.findViewById<View>(R.id.must_detail_any)

        fun onBindData(t: Article, context: Context) {
            Glide.with(context).load(t.image).into(sivCover)
            tvTitle.text = t.title
            tvDate.text = t.date
            // The detail view and the whole row launch the same detail screen with the article's
            // type, title, date and content, and an empty string as the second argument.
            stvDetail.clickDelay {
                ZodiacTextDetailActivity.launch(
                    context,
                    t.type,
                    "",
                    t.title,
                    t.date,
                    t.content
                )
            }
            binding.clickDelay {
                ZodiacTextDetailActivity.launch(
                    context,
                    t.type,
                    "",
                    t.title,
                    t.date,
                    t.content
                )
            }
        }
    }

    class ArticleADViewHolder(val binding: View) :
        RecyclerView.ViewHolder(binding) {
        /**
         * Container passed to fragment.adStartFeed for the feed ad to fill.
         */
        val adView = binding.findViewById<FrameLayout>(R.id.must_ad_view_fl)
    }
}
