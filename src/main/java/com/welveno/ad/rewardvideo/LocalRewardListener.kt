package com.welveno.ad.rewardvideo

/** The local reward video's events, relayed by [LocalRewardBridge]. */
interface LocalRewardListener {
    /**
     * The AndClose events come when the local video's activity finishes.
     */
    fun inValid()

    fun inValidAndClose()

    fun onReward()

    fun onRewardAndClose()

    fun onShow()
}
