/*
 * Builds the texts for a Wi-Fi troubleshooting flow from a RemoveObstaclesConfig: the question and
 * answers for each step, per-site latency measurements and a numbered diagnosis summary. Every
 * text is read from mConfig, so setConfig should run before the other methods, or a freshly
 * constructed default config is used. Results go back through callbacks. getTestSpeedResult fills
 * in each bean's speed, and that list, together with the measured delay and loss, can then be
 * passed to getResult.
 */
package com.welveno.tools.wifi.vm

import android.content.Context
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.WifiUtil
import com.welveno.tools.util.WifiUtils
import com.welveno.tools.wifi.bean.RemoveObstaclesConfig
import com.welveno.tools.wifi.bean.RemoveObstaclesFunction
import com.welveno.tools.wifi.bean.RemoveObstaclesTestSpeedBean
import kotlin.math.abs

class RemoveObstaclesViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Shared source of every question, result and site list; setConfig replaces it wholesale, so
     * later calls read the new values.
     */
    private var mConfig: RemoveObstaclesConfig = RemoveObstaclesConfig()

    /**
     * 检查Wi-Fi是否已连接
     */
    fun checkWiFiConnection(context: Context, callback: (Boolean) -> Unit) {
        // 网络类型 1 表示 Wi-Fi
        callback(WifiUtils.getNetWorkType(context) == 1)
    }

    /**
     * 获取问卷调系列问题
     */
    fun getQuestionAndAnswer(
        appName: String,
        type: RemoveObstaclesFunction,
        callback: (Map<String, String>) -> Unit
    ) {
        // Keys are question, answer1 and, only for function5 to function8, answer2; any other step
        // passes an empty map to the callback.
        val map = mutableMapOf<String, String>()
        when (type) {
            RemoveObstaclesFunction.function2 -> {
                map["question"] = mConfig.question1
                map["answer1"] = mConfig.question1_answer1

            }

            RemoveObstaclesFunction.function3 -> {
                map["question"] = mConfig.question2
                map["answer1"] = mConfig.question2_answer1
            }
            RemoveObstaclesFunction.function4 -> {
                map["question"] = mConfig.question3
                map["answer1"] = mConfig.question3_answer1
            }

            RemoveObstaclesFunction.function5 -> {
                map["question"] = mConfig.question4
                map["answer1"] = mConfig.question4_answer1
                // appName is substituted into the config template through String.format; a
                // template with no placeholder comes back unchanged because the extra argument is
                // ignored.
                map["answer2"] = String.format(mConfig.question4_answer2, appName)
            }

            RemoveObstaclesFunction.function6 -> {
                map["question"] = mConfig.question5
                map["answer1"] = mConfig.question5_answer1
                map["answer2"] = String.format(mConfig.question5_answer2, appName)
            }

            RemoveObstaclesFunction.function7 -> {
                map["question"] = mConfig.question6
                map["answer1"] = mConfig.question6_answer1
                map["answer2"] = String.format(mConfig.question6_answer2, appName)
            }

            RemoveObstaclesFunction.function8 -> {
                map["question"] = mConfig.question7
                map["answer1"] = mConfig.question7_answer1
                map["answer2"] = String.format(mConfig.question7_answer2, appName)
            }

            RemoveObstaclesFunction.function9 -> {
                map["question"] = mConfig.question8
                map["answer1"] = mConfig.question8_answer1
            }
            else -> {}
        }
        callback(map)
    }

    /**
     * 获取结论总结
     */
    fun getResult(
        wifiConnect: Boolean = false,
        delays: Int = 0,
        losses: Int = 0,
        testSpeedResult: ArrayList<RemoveObstaclesTestSpeedBean> = ArrayList(),
        callback: (String) -> Unit
    ) {
        // Each finding is appended as "n.text" on its own line, with index counting findings in
        // order; e.g. delays -60 and losses 20 give "1.result3\n2.result4".
        var summary = ""
        if (wifiConnect) {
            var index = 0
            // abs makes a negative delay count too, so -60 trips the 55 threshold just like 60.
            if (abs(delays) >= 55) {
                index++
                if (summary.isNotEmpty()) summary += "\n"
                summary += "$index.${mConfig.result3}"
            }
            if (losses >= 15) {
                index++
                if (summary.isNotEmpty()) summary += "\n"
                summary += "$index.${mConfig.result4}"
            }
            if (testSpeedResult.isNotEmpty()) {
                testSpeedResult.forEach {
                    // Only speeds above 100 are reported, e.g. 150 picks descLevel4. A failed
                    // probe, which getTestSpeedResult stores as 9999, falls through to descLevel6.
                    if (it.speed > 100) {
                        index++
                        if (summary.isNotEmpty()) summary += "\n"
                        summary += "$index." +
                                String.format(mConfig.result5, it.title, (if (it.speed <= 30) {
                                    mConfig.descLevel1
                                } else if (it.speed in 31..50) {
                                    mConfig.descLevel2
                                } else if (it.speed in 51..100) {
                                    mConfig.descLevel3
                                } else if (it.speed in 101..200) {
                                    mConfig.descLevel4
                                } else if (it.speed in 201..500) {
                                    mConfig.descLevel5
                                } else {
                                    mConfig.descLevel6
                                }))
                    }
                }
            }
            // When no delay, loss or speed finding was added, result2 becomes the single line
            // "1.result2".
            if (summary.isEmpty()) {
                index++
                if (summary.isNotEmpty()) summary += "\n"
                summary += "$index.${mConfig.result2}"
            }
            callback(summary)
        } else {
            // Without a Wi-Fi connection no measurement is checked, and result1 is the only line.
            callback("1.${mConfig.result1}")
        }
    }

    /**
     * 获取网站测速结果
     */
    fun getTestSpeedResult(
        type: RemoveObstaclesFunction,
        callback: (ArrayList<RemoveObstaclesTestSpeedBean>) -> Unit
    ) {
        // Each supported step selects one of the four site lists from the config; any other step
        // gets an empty list.
        val list = when (type) {
            RemoveObstaclesFunction.function5 -> {
                mConfig.testSpeedWebList
            }

            RemoveObstaclesFunction.function6 -> {
                mConfig.testSpeedGameList
            }

            RemoveObstaclesFunction.function7 -> {
                mConfig.testSpeedVideoList
            }

            RemoveObstaclesFunction.function8 -> {
                mConfig.testSpeedStreamList
            }
        
            else -> {
                arrayListOf()
            }
        }
        val newList = ArrayList<RemoveObstaclesTestSpeedBean>()
        list.forEach {
            // Each URL is probed once, and its bean's speed is overwritten with the reported
            // delay, or with 9999 when the probe reports -1.
            WifiUtils.getDelayedNet(it.url, 1) { delay ->
                it.speed = if (delay == -1L) 9999 else delay
                newList.add(it)
                // Completion is detected by counting finished probes, so the callback fires once,
                // after the last one reports. newList follows the order in which probes report
                // back. The beans are the same objects held in mConfig, so their changed speed
                // stays visible there.
                if (newList.size == list.size) {
                    callback(newList)
                }
            }
        }
    }

    /**
     * 获取wifi相关信息
     */
    fun getWiFiInfo(callback: (String, Int, String, String) -> Unit) {
        val wifiInfo = WifiUtil.getConnectionInfo()
        // The callback receives the ssid, the rssi, the link speed with an Mbps suffix, and the
        // integer ipAddress converted to a string by WifiUtils.intIP2StringIP.
        callback(wifiInfo.ssid, wifiInfo.rssi, wifiInfo.linkSpeed.toString() + "Mbps", WifiUtils.intIP2StringIP(wifiInfo.ipAddress))
    }

    fun setConfig(config: RemoveObstaclesConfig) {
        this.mConfig = config
    }
}
