/*
 * Shows a vertical, horizontally centred list of label and value rows built from ExtraInfo
 * records. setExtraInfos clears the layout and adds one row per record, each inflated from
 * item_extra_info. A row whose link is non-empty marks its content text selected and becomes
 * clickable, handing its record to the caller's callback.
 */
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 额外信息展示
 */
class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gson fills these fields from the JSON keys label, value and link, so a missing link stays
     * null.
     */
    @Keep
    data class ExtraInfo(
        @SerializedName("label")
        val title: String,
        @SerializedName("value")
        val content: String,
        @SerializedName("link")
        val link: String? = null
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun createItemView(
        extraInfo: ExtraInfo,
        clickListener: (ExtraInfo) -> Unit
    ): View {
        // Passing this with attachToRoot false gives the row this layout's params without adding
        // it; setExtraInfos adds it.
        return LayoutInflater.from(context)
            .inflate(R.layout.item_extra_info, this, false).apply {
                // Captured because inside the nested apply below, this refers to the content
                // TextView, not the row.
                val itemView = this
                findViewById<TextView>(R.id.title).text = extraInfo.title
                findViewById<TextView>(R.id.content).apply {
                    // Null and empty links are both treated as no link, so such rows get no click
                    // listener.
                    if (extraInfo.link.isNullOrEmpty()) {
                        isSelected = false
                    } else {
                        isSelected = true
                        itemView.setOnClickListener { clickListener(extraInfo) }
                    }
                }.text = extraInfo.content
            }
    }

    /**
     * 设置额外信息
     */
    fun setExtraInfos(extraInfoList: List<ExtraInfo>, onItemClicked: (ExtraInfo) -> Unit) {
        // Clearing first makes each call replace the rows rather than append, and an empty list
        // leaves the layout empty.
        removeAllViews()
        extraInfoList.forEach {
            addView(createItemView(it, onItemClicked))
        }
    }
}
