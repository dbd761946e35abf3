/*
 * Bundles every default text, colour, layout id, grid spacing and probe list of the
 * troubleshooting screen into one serializable object. Each field is a String, an Int or an
 * ArrayList of a serializable bean, so the whole config can go through Java serialization. Default
 * arguments are evaluated on every construction, so each config gets its own fresh site lists. A
 * speed stored in one config's beans therefore never shows up in another config.
 */
package com.welveno.tools.wifi.bean

import android.graphics.Color
import com.welveno.tools.R
import java.io.Serializable

/**
 * The texts, colours, icons and probed sites of RemoveObstaclesActivity; a host may pass its own.
 * answer2 texts take the app's name, result5 a site and its level.
 */
class RemoveObstaclesConfig(
    val question1: String = "WiFi信号弱怎么办？",
    val question1_answer1: String = "别着急，马上为您检测WiFi信号状况。",
    val question2: String = "WiFi已连接却上不了网？",
    val question2_answer1: String = "别着急，马上为您检测WiFi连接状况。",
    val question3: String = "网速突然变慢怎么办？",
    val question3_answer1: String = "别着急，马上为您检测当前网络状况。",
    val question4: String = "网页打开很慢？",
    val question4_answer1: String = "别着急，马上为您检测当前网络状况。",
    val question4_answer2: String = "%s正在为您测试常用网站的响应速度……",
    val question5: String = "玩游戏卡顿、延迟高？",
    val question5_answer1: String = "别着急，马上为您检测当前网络状况。",
    val question5_answer2: String = "%s正在为您测试热门游戏的响应速度……",
    val question6: String = "看视频总是缓冲？",
    val question6_answer1: String = "别着急，马上为您检测当前网络状况。",
    val question6_answer2: String = "%s正在为您测试视频网站的响应速度……",
    val question7: String = "看直播卡顿？",
    val question7_answer1: String = "别着急，马上为您检测当前网络状况。",
    val question7_answer2: String = "%s正在为您测试直播平台的响应速度……",
    val question8: String = "WiFi经常掉线？",
    val question8_answer1: String = "别着急，马上为您检测WiFi连接状况。",
    val result1: String = "WiFi未连接，请先连接WiFi后再检测。",
    val result2: String = "网络状况良好，未发现明显问题。",
    val result3: String = "WiFi信号较弱，建议靠近路由器或减少墙体遮挡。",
    val result4: String = "周边WiFi较多，存在信道干扰，建议更换路由器信道。",
    val result5: String = "%s响应%s，建议避开上网高峰期。",
    val descLevel1: String = "极快",
    val descLevel2: String = "很快",
    val descLevel3: String = "正常",
    val descLevel4: String = "较慢",
    val descLevel5: String = "很慢",
    val descLevel6: String = "极慢",
    val colorLevel1: Int = Color.parseColor("#1FBB22"),
    val colorLevel2: Int = Color.parseColor("#426DFF"),
    val colorLevel3: Int = Color.parseColor("#FF8A35"),
    val colorLevelNew1: Int = Color.parseColor("#3BD021"),
    val colorLevelNew2: Int = Color.parseColor("#21CC62"),
    val colorLevelNew3: Int = Color.parseColor("#3085FF"),
    val colorLevelNew4: Int = Color.parseColor("#FF501E"),
    val colorLevelNew5: Int = Color.parseColor("#E40D0D"),
    val colorLevelNew6: Int = Color.parseColor("#880E0E"),
    val colorYse: Int = Color.parseColor("#1FBB22"),
    val colorNo: Int = Color.parseColor("#E40D0D"),
    val yseIconResId: Int = R.drawable.ic_wifi_yes,
    val noIconResId: Int = R.drawable.ic_wifi_no,
    val testSpeedItemLayoutResID: Int = R.layout.item_remove_obstacles_test_speed,
    val testSpeedSpanCount: Int = 2,
    val testSpeedSpaceRow: Int = 10,
    val testSpeedSpaceColumns: Int = 10,
    val testSpeedSpaceColor: Int = Color.parseColor("#F1F1F1"),
    val testSpeedWebList: ArrayList<RemoveObstaclesTestSpeedBean> = sites("百度", "新浪", "搜狐", "网易"),
    val testSpeedGameList: ArrayList<RemoveObstaclesTestSpeedBean> = sites("王者荣耀", "和平精英", "英雄联盟", "原神"),
    val testSpeedVideoList: ArrayList<RemoveObstaclesTestSpeedBean> = sites("腾讯视频", "爱奇艺", "优酷", "哔哩哔哩"),
    val testSpeedStreamList: ArrayList<RemoveObstaclesTestSpeedBean> = sites("抖音", "快手", "虎牙", "斗鱼"),
) : Serializable {
    // The constructor's default arguments call sites, so sites has to live in the companion rather
    // than on an instance.
    companion object {
        /** Sites probed through the speed-test server. */
        fun sites(vararg titles: String) = titles.mapTo(ArrayList()) {
            // Every site gets the same icon and starts at speed 0. Its url is the speed-test ping
            // endpoint with the site title as the site parameter, so sites("百度") yields one bean
            // probing site=百度. mapTo keeps the ArrayList type that the fields declare.
            RemoveObstaclesTestSpeedBean(R.drawable.ic_speed_site, it, "https://speedtest.service.example/ping?site=$it")
        }
    }
}
