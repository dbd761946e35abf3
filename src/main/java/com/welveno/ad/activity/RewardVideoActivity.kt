/*
 * Reports a show to LocalRewardBridge on create, then counts down; on finish it reports a close
 * with the reward if the countdown ended, and without it otherwise.
 */
package com.welveno.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welveno.ad.R
import com.welveno.ad.rewardvideo.LocalRewardBridge

/** The module's own reward video: a placeholder ad that counts down, then closes with the reward. */
class RewardVideoActivity : Activity() {
    private var rewarded = false
    private lateinit var countDown: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_video)
        val tvClose = findViewById<TextView>(R.id.tv_close)
        LocalRewardBridge.onShow()
        countDown = object : CountDownTimer(SECONDS * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label never shows 0 while time remains: 14,001 ms left gives
                // (14001 + 999) / 1000 = 15.
                tvClose.text = getString(R.string.ad_reward_count_down, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // Only here does the reward become due, and only from now on does the close button
                // work.
                rewarded = true
                tvClose.setText(R.string.ad_close)
                tvClose.setOnClickListener { finish() }
            }
        }.start()
    }

    /** Leaving before the end of the countdown gives no reward. */
    override fun finish() {
        if (rewarded) LocalRewardBridge.onRewardAndClose() else LocalRewardBridge.inValidAndClose()
        super.finish()
    }

    override fun onDestroy() {
        // Stops ticks that would otherwise keep updating the label after destruction.
        countDown.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SECONDS = 15

        fun startActivity(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, RewardVideoActivity::class.java))
        }
    }
}
