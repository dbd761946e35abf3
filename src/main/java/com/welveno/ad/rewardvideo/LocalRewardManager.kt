/*
 * Starts a reward video on request. It checks connectivity, counts the request, and then either
 * opens the video activity or reports reward-and-close through the bridge.
 */
package com.welveno.ad.rewardvideo

import androidx.fragment.app.FragmentActivity
import com.welveno.ad.activity.RewardVideoActivity
import com.welveno.ad.config.LocalAdConfig
import com.welveno.ad.config.LocalAdType
import com.welveno.ad.util.NetworkUtil
import com.welveno.ad.util.ToastUtil

/**
 *
 * @Description: 管理激励视频对外接口
 */
object LocalRewardManager {

    /**
     * 激励视频播放的次数
     * 并不是播放一次，就去请求、渲染
     */
    private var rewardVideoCount = 0

    /**
     * The count is read and incremented only while holding this lock.
     */
    @Volatile
    var lock: Any = Any()

    private fun getVideoCount(): Int {
        synchronized(lock) { return rewardVideoCount }
    }

    private fun incrementCount() {
        synchronized(lock) { rewardVideoCount++ }
    }

    /**
     * 播放激励视频
     */
    fun playLocalVideo(activity: FragmentActivity) {
        // When offline, the caller still receives onRewardAndClose, and the count stays unchanged.
        if (!NetworkUtil.isConnected()) {
            ToastUtil.show("当前网络状态不佳")
            LocalRewardBridge.onRewardAndClose()
            return
        }
        // The increment comes before the check, so the first online call passes 1 to isNeedLoad.
        incrementCount()
        if (LocalAdConfig.isNeedLoad(getVideoCount(), LocalAdType.VIDEO)) RewardVideoActivity.startActivity(
            activity
        ) else LocalRewardBridge.onRewardAndClose()
    }

}
