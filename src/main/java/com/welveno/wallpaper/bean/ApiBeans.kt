/*
 * Declares three empty classes with no fields or behaviour.
 */
package com.welveno.wallpaper.bean

class AliyunOssBean
class VideoBean
class VideoTypeBean
