/*
 * Holds a single reward listener and forwards each ad event to it. A newly set listener replaces
 * the old one, and events sent while none is set are dropped.
 */
package com.welveno.ad.rewardvideo

object LocalRewardBridge {

    private var rewardListener: LocalRewardListener? = null

    fun setRewardListener(listener: LocalRewardListener) {
        rewardListener = listener
    }

    fun inValid() {
        rewardListener?.inValid()
    }

    fun inValidAndClose() {
        rewardListener?.inValidAndClose()
    }

    fun onReward() {
        rewardListener?.onReward()
    }

    fun onRewardAndClose() {
        rewardListener?.onRewardAndClose()
    }

    fun onShow() {
        rewardListener?.onShow()
    }

}
