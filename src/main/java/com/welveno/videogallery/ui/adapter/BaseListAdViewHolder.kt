/*
 * Gives list view holders a typed child-view lookup by id that returns null when the layout lacks
 * that id.
 */
package com.welveno.videogallery.ui.adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdViewHolder : RecyclerView.ViewHolder {
    constructor(view: View) : super(view)

    fun <T : View> getViewOrNull(@IdRes id: Int): T? {
        return itemView.findViewById(id)
    }
}
