package com.welveno.wallpaper.event

/** Asks the main screen to show the desktop class page [type]. */
class DesktopClassEvent(val type: Int)
