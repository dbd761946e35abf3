/*
 * Gives each position's title, background, and optional icon and badge; getCount bounds the
 * positions.
 */
package com.welveno.tools.verticaltablayout.adapter

import com.welveno.tools.verticaltablayout.widget.ITabView

/** The tabs of a VerticalTabLayout, one per position. */
abstract class SimpleTabAdapter {
    abstract fun getCount(): Int
    abstract fun getIcon(position: Int): ITabView.TabIcon?
    abstract fun getBadge(position: Int): ITabView.TabBadge?
    abstract fun getBackground(position: Int): Int
    abstract fun getTitle(position: Int): ITabView.TabTitle
}
