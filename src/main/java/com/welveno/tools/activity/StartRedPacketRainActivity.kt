/*
 * Runs the red packet rain start screen. It shows how many chances remain, pulses the start button
 * while chances remain, and offers a rewarded video that adds a chance. The first onResume fetches
 * the counts from the server. Later resumes read the count back from the MMKV key
 * "red_packet_play_times", which initView resets to 0 and each successful server answer
 * overwrites. Both network calls run on Dispatchers.IO and switch to Main only for code 200;
 * thrown errors and other codes are dropped. All paths share the lazily built AnimatorSet.
 */
package com.welveno.tools.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 红包雨开始页面
 */
class StartRedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_OPEN_DOUBLE_COIN: String = "open_double_coin"
        private const val KEY_HAVE_DOUBLE_MODEL: String = "have_double_model"
        /**
         * The first two extras are read lazily by isOpenDouble and haveDoubleModel; "darkID" is
         * put under a literal key and nothing in this class reads it.
         */
        fun launch(context: Context, openDoubleCoin: Boolean, haveDoubleModel: Boolean, darkID: Boolean = false) {
            val intent = Intent(context, StartRedPacketRainActivity::class.java).apply {
                putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
                putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleModel)
                putExtra("darkID", darkID)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_start_red_packet_rain

    override fun getViewModel() = BaseViewModel::class.java

    /**
     * This is set before the request starts, so a failed first request is not retried; later
     * resumes fall back to the stored count.
     */
    private var isRequestData: Boolean = false

    private var playTimesCount: Int = 0

    private lateinit var startPlayRedPacketRain: View

    private lateinit var playTimesView: TextView

    private lateinit var playRewardVideo: View

    private lateinit var animationView: View

    /**
     * This holds how many more chances rewarded videos may add, as sent by the server. When it
     * reaches 0, the grey button replaces the video button.
     */
    private var videoAddLeftCountNum: Int = 0

    private lateinit var greyRewardVideo: View

    private val isOpenDouble: Boolean by lazy { intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false) }
    private val haveDoubleModel: Boolean by lazy { intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false) }

    override fun initDataObserver() = Unit

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(getDarkFront()).init()
        adStartFeed(findViewById<ViewGroup>(R.id.must_ad_view_summary_fl))
        // The stored count is reset before the request answers, so if the first request fails,
        // later resumes show 0 chances.
        MMKVUtil.save("red_packet_play_times", 0)
        startPlayRedPacketRain = findViewById(R.id.must_start_play_any)
        playTimesView = findViewById(R.id.must_packet_times_tv)
        playRewardVideo = findViewById(R.id.must_play_reward_video_any)
        greyRewardVideo = findViewById(R.id.must_play_reward_grey_any)
        animationView = findViewById(R.id.must_btn_animation_any)

        playTimesView.text = "剩余${playTimesCount}次机会"

        startPlayRedPacketRain.clickDelay {
            // The count is not lowered here. The next onResume reloads it from MMKV, where the
            // rain screen is expected to have updated it.
            if (playTimesCount > 0) RedPacketRainActivity.launch(this, isOpenDouble, haveDoubleModel)
            //没有剩余次数时取消选中并停止按钮动画
            if (playTimesCount <= 0) {
                startPlayRedPacketRain.isSelected = false
                animator.end()
            }
        }

        playRewardVideo.clickDelay {
            // Of the three lambdas passed, only the second does anything: it asks the server for
            // one extra chance.
            startRewardVideoAD(true, { }, {
                increaseTimes()
            }, { })
        }

        findViewById<View>(R.id.must_back_any).clickDelay { finish() }
    }


    override fun onResume() {
        super.onResume()
        if (!isRequestData) {
            isRequestData = true
            getPlayTimes()
        } else {
            // The stored value is cast to Int, with 0 as the default when nothing is saved.
            playTimesCount = MMKVUtil.get("red_packet_play_times", 0) as Int
            playTimesView.text = "剩余${playTimesCount}次机会"
            if (playTimesCount <= 0) {
                startPlayRedPacketRain.isSelected = false
                // Ending the set leaves its children in place, so increaseTimes can restart the
                // same pulse with start().
                animator.end()
            }
        }
    }

    //动画
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }

    //从服务端获取红包雨剩余次数
    private fun getPlayTimes() {
        launch(Dispatchers.IO) {
            runCatching { getApiLib().getRedPacketRainTimes(HashMap<String, String>()) }.onSuccess {
                if (it.code == 200) withContext(Dispatchers.Main) {
                    videoAddLeftCountNum = it.data.videoAddLeftCountNum
                    if (videoAddLeftCountNum == 0) {
                        greyRewardVideo.visibility = View.VISIBLE
                        playRewardVideo.visibility = View.INVISIBLE
                    } else {
                        greyRewardVideo.visibility = View.INVISIBLE
                        playRewardVideo.visibility = View.VISIBLE
                    }
                    playTimesCount = it.data.leftCount
                    playTimesView.text = "剩余${it.data.leftCount}次机会"
                    MMKVUtil.save("red_packet_play_times", playTimesCount)
                    // With a count of 0 the pulse is never built here, so the set stays empty
                    // until a rewarded chance arrives.
                    if (playTimesCount > 0) {
                        startPlayRedPacketRain.isSelected = true
                        startButtonAnim(animationView)
                    }
                }
            }
        }
    }

    //广告次数增加
    private fun increaseTimes() {
        launch(Dispatchers.IO) {
            runCatching { getApiLib().playRewardVideoIncreaseTimes(HashMap<String, String>()) }.onSuccess {
                if (it.code == 200) withContext(Dispatchers.Main) {
                    // The count is raised locally rather than refetched; for example, 0 becomes 1,
                    // and it is saved so a later onResume reads 1.
                    playTimesCount++
                    playTimesView.text = "剩余${playTimesCount}次机会"
                    MMKVUtil.save("red_packet_play_times", playTimesCount)
                    startPlayRedPacketRain.isSelected = true
                    if (playTimesCount >= 1) {
                        // The set has no children until startButtonAnim fills it, which it has not
                        // when the first count was 0.
                        if (animator.childAnimations.isEmpty()) startButtonAnim(animationView) else animator.start()
                    }
                    // The allowance is also lowered locally. For example, 1 drops to 0 and the
                    // video button greys out without another server call.
                    videoAddLeftCountNum--
                    if (videoAddLeftCountNum <= 0) {
                        greyRewardVideo.visibility = View.VISIBLE
                        playRewardVideo.visibility = View.INVISIBLE
                    } else {
                        greyRewardVideo.visibility = View.INVISIBLE
                        playRewardVideo.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    //按钮循环放大缩小动画
    private fun startButtonAnim(view: View) {
        val scaleToX: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleToY: ValueAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleToX.repeatCount = ValueAnimator.INFINITE
        scaleToY.repeatCount = ValueAnimator.INFINITE
        // The set is only populated here: on the first count above 0, or on the first rewarded
        // chance when the first count was 0.
        animator.playTogether(scaleToX, scaleToY)
        // The set's duration and interpolator are applied to each child, so each 1 to 1.1 to 1
        // scale cycle takes 2 seconds at a steady rate and repeats without end.
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

}
