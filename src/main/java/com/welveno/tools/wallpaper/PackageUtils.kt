/*
 * Each method tells whether the running app's package name equals one fixed ID, so code shared
 * between several app builds can branch on which build it runs in. The check reads only
 * context.packageName and does no other lookup.
 */
package com.welveno.tools.wallpaper

import android.content.Context

object PackageUtils {

    /**
     * The match is exact and case-sensitive, and every method below follows this pattern with its
     * own ID; any other package name returns false.
     */
    fun isBeautifulwallpaper(context: Context): Boolean {
        return context.packageName == "com.bjsk.beautifulwallpaper"
    }

    fun isDesktopwallpaper(context: Context): Boolean {
        return context.packageName == "com.csxa.desktopwallpaper"
    }

    fun isFreewallpaper(context: Context): Boolean {
        return context.packageName == "com.csxx.freewallpaper"
    }

    fun isMobileWallpaper(context: Context): Boolean {
        return context.packageName == "com.csxc.mobilewallpaper"
    }

    fun isMuchwallpaper(context: Context): Boolean {
        return context.packageName == "com.csxm.muchwallpaper"
    }

    fun isPhonewallpaper(context: Context): Boolean {
        return context.packageName == "com.cssg.phonewallpaper"
    }

    fun isPrettyWallpaper(context: Context): Boolean {
        return context.packageName == "com.cssf.prettywallpaper"
    }

    fun isSelectedWallpaper(context: Context): Boolean {
        return context.packageName == "com.cssh.selectedwallpaper"
    }

    fun isThemeWallpaper(context: Context): Boolean {
        return context.packageName == "com.csxh.themewallpaper"
    }

    fun isWallpaper(context: Context): Boolean {
        return context.packageName == "com.welveno.wallpaper"
    }
}
