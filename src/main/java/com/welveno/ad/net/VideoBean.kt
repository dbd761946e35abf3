package com.welveno.ad.net

/**
 *
 * @Description: 视频bean
 */
data class VideoBean(
    var videoUrl: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var imgUrl: String?
)
