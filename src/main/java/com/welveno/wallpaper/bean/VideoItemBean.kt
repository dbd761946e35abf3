/*
 * Holds one video entry's fields as read-only strings and an int id.
 */
package com.welveno.wallpaper.bean

class VideoItemBean(val classId: String, val videoId: Int, val videoTitle: String, val coverUrl: String, val urls: String, val priseNum: String)
