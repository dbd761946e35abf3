/*
 * Runs a timed red-packet tapping game and then claims the coins it earns. loadData starts a
 * 13-second countdown: three seconds of lead-in, then ten seconds of rain in RedPacketRainView,
 * where each tap raises packetCount and plays a short burst effect. When the countdown ends, the
 * rain stops and the score is shown. Two seconds later a receive panel appears with a pulsing
 * button. Its reward callback calls getCoinByRedPacket, whose reply may offer a double-coin dialog
 * that leads, through a second reward callback, to getDoubleCoin. The two intent extras and the
 * doublePointSecret from the first reply decide and carry that second step.
 */
package com.welveno.tools.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.customview.redpacket.RedPacketRainView
import com.welveno.tools.dialog.RedPacketRainCoinDialog
import com.welveno.tools.dialog.RedPacketRainDoubleCoinDialog
import com.welveno.tools.extension.getDp
import com.welveno.tools.net.getApiLib
import com.welveno.tools.util.ToastUtil
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_OPEN_DOUBLE_COIN = "open_double_coin"
        private const val KEY_HAVE_DOUBLE_MODEL = "have_double_model"
        /**
         * Both flags are read later, lazily, by isOpenDouble and haveDoubleModel; together with
         * the server's accessDoublePoint they decide whether the double-coin dialog is offered.
         */
        fun launch(context: Context, openDoubleCoin: Boolean, haveDoubleModel: Boolean) {
            val intent = Intent(context, RedPacketRainActivity::class.java)
            intent.putExtra(KEY_OPEN_DOUBLE_COIN, openDoubleCoin)
            intent.putExtra(KEY_HAVE_DOUBLE_MODEL, haveDoubleModel)
            context.startActivity(intent)
        }
    }


    private lateinit var rootLayout: RelativeLayout
    private lateinit var downCountStart: TextView
    private lateinit var downCountPlay: TextView
    private lateinit var timeDownTitle: View
    private lateinit var packetCountView: TextView
    private lateinit var redPacketRain: RedPacketRainView
    /**
     * Guards redPacketRain.startRain so that it is called once, on the first tick of the play
     * phase, and not on each of the ten play ticks.
     */
    private var isStartRain = false
    private lateinit var tipFinish: View
    /**
     * Number of packets hit; it is sent as a string in getCoinByRedPacket and shown with a leading
     * plus sign when the rain ends.
     */
    private var packetCount = 0
    /**
     * Holds only the main 13-second countdown, so that onDestroy can cancel it; the shorter
     * countdowns are not kept.
     */
    private var job: Job? = null
    private lateinit var receiveCoin: View

    lateinit var receiveLayout: View
    private lateinit var closePacketRewardLayout: View
    /**
     * Set from the first claim's reply and sent back by getDoubleCoin, so the double claim depends
     * on getCoinByRedPacket having succeeded first.
     */
    var doublePointSecret = ""
    /**
     * Created once on first use and reused by startButtonAnim.
     */
    private val animator: AnimatorSet by lazy {
        AnimatorSet()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_rain
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        rootLayout = findViewById(R.id.must_root_layout)
        downCountStart = findViewById(R.id.must_down_count_start_tv)
        downCountPlay = findViewById(R.id.must_play_count_tv)
        redPacketRain = findViewById<RedPacketRainView>(R.id.must_red_packets_view)
        tipFinish = findViewById(R.id.must_play_finish_any)
        receiveLayout = findViewById(R.id.must_receive_layout)
        receiveCoin = findViewById(R.id.must_receive_packet_any)
        timeDownTitle = findViewById(R.id.must_time_down_title_any)
        packetCountView = findViewById(R.id.must_packet_count_tv)
        closePacketRewardLayout = findViewById(R.id.must_close_receive_any)
        // The listener may deliver a null packet; only a real hit raises the count and draws a
        // burst at the touch point x, y.
        redPacketRain.setOnRedPacketClickListener { redPacket, x, y ->
            redPacket?.let {
                packetCount++
                addBoom(x, y)
            }

        }
        // The claim request starts only from the onClose callback of startRewardVideoAD, and the
        // panel is hidden before the request is sent.
        receiveCoin.clickDelay {
            startRewardVideoAD(
                onClose = {
                    receiveLayout.visibility = View.GONE
                    getCoinByRedPacket()
                })
        }
        // This is the way out while the panel is shown, since onBackPressed ignores back while it
        // is visible.
        closePacketRewardLayout.clickDelay {
            receiveLayout.visibility = View.GONE
            finish()
        }
        val backView = findViewById<View>(R.id.must_back_any)
        backView.clickDelay {
            onBackPressed()
        }
    }

    private fun addBoom(x: Float, y: Float) {
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so the layout params are set by hand; the margins place the
        // view's top-left getDp(50f) to the left of and getDp(70f) above the touch point.
        val boomLayout =
            inflater.inflate(R.layout.item_red_packet_rain_dismiss, null)
        val imageView = boomLayout.findViewById<View>(R.id.must_item_effect_any)
        val increaseView = boomLayout.findViewById<View>(R.id.must_increase_any)
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = (x - getDp(50f)).toInt()
        params.topMargin = (y - getDp(70f)).toInt()
        boomLayout.layoutParams = params
        rootLayout.addView(boomLayout)
        animAlpha(boomLayout, imageView, increaseView)
    }

    private fun animAlpha(boomLayout: View, imageView: View, trans: View) {
        val animatorSet = AnimatorSet()
        val objectAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.1f)
        val objectAnimator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.1f)
        // 360 * 7.5 = 2700 degrees, so the effect image spins seven and a half turns within the
        // 500 ms set below.
        val objectAnimator3 = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360 * 7.5f)
        val objectAnimator4 =
            ObjectAnimator.ofFloat(boomLayout, "alpha", 1.0f, 0.0f)
        // Given a single value, translationY runs from the view's current offset to -getDp(10f),
        // which lifts the increase label.
        val objectAnimator5 =
            ObjectAnimator.ofFloat(trans, "translationY", -getDp(10f))
        animatorSet.playTogether(
            objectAnimator,
            objectAnimator2,
            objectAnimator3,
            objectAnimator4,
            objectAnimator5
        )
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

                // Removing the view here keeps repeated taps from leaving finished burst views in
                // rootLayout.
                rootLayout.removeView(boomLayout)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }


    /**
     * When the countdown ends, it stops the rain at once, shows 0s and the final score, and hands
     * over to showReceiveLayout.
     */
    override fun loadData() {
        super.loadData()
        // Ticks arrive as 13, 12, …, 1. Ticks 13 to 11 show the lead-in 3, 2, 1. At 10 the play
        // counter and title appear and the rain starts, counting 10s down to 1s. One second after
        // the 1s tick, the finish step writes 0s, so the rain lasts ten seconds.
        job = countDownCoroutines(
            totalSeconds = 13,
            onTick = { timeLeft ->
                if (timeLeft >= 11) {
                    downCountStart.visibility = View.VISIBLE
                    downCountStart.text = "${timeLeft - 10}"
                } else {
                    downCountPlay.visibility = View.VISIBLE
                    timeDownTitle.visibility = View.VISIBLE
                    downCountPlay.text = "${timeLeft}s"
                    downCountStart.visibility = View.GONE
                    if (!isStartRain) {
                        isStartRain = true
                        redPacketRain.startRain()
                    }
                }
            },
            onFinish = {
                redPacketRain.stopRainNow()
                tipFinish.visibility = View.VISIBLE;
                downCountStart.visibility = View.GONE
                downCountPlay.text = "0s"
                packetCountView.text = "+" + packetCount.toString()
                showReceiveLayout()
            },
            scope = lifecycleScope
        )
    }

    private fun showReceiveLayout() {
        // Only the finish step matters here: the receive panel appears and its button starts
        // pulsing about two seconds after the score is shown.
        countDownCoroutines(totalSeconds = 2, onTick = { timeLeft ->
        }, onFinish = {
            receiveLayout.visibility = View.VISIBLE
            startButtonAnim(receiveCoin)
        }, scope = lifecycleScope
        )
    }

    /**
     * 彩金领取满足按钮呼吸感
     */
    private fun startButtonAnim(view: View) {
        val scaleToX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleToY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        // INFINITE means the animation repeats without end. One pulse from 1 up to 1.1 and back to 1
        // takes 2000 ms.
        scaleToX.repeatCount = ValueAnimator.INFINITE
        scaleToY.repeatCount = ValueAnimator.INFINITE
        // scaleX and scaleY share the same values, so the button grows evenly, and the linear
        // interpolator keeps the pulse at an even speed.
        animator.playTogether(scaleToX, scaleToY)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    override fun onBackPressed() {
        // While the receive panel is shown, back is swallowed, so the user must claim through
        // receiveCoin or leave through closePacketRewardLayout.
        if (receiveLayout.visibility != View.VISIBLE) {
            super.onBackPressed()
        }
    }


    // Counts down once per second, calling onTick with the seconds left and onFinish at the end
    private fun countDownCoroutines(
        totalSeconds: Int,
        onTick: (timeLeft: Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope
    ): kotlinx.coroutines.Job {
        // timeLeft runs from totalSeconds down to 1, and onFinish comes one second after the last
        // tick. Because onFinish sits in finally, it also runs when the job is cancelled, for
        // example by job?.cancel() in onDestroy.
        return scope.launch {
            try {
                repeat(totalSeconds) { second ->
                    val timeLeft = totalSeconds - second
                    onTick(timeLeft)
                    delay(1000)
                }
            } finally {
                onFinish()
            }
        }
    }

    /**
     * Shared by the plain claim and by getDoubleCoin, so both paths end in this dialog.
     */
    internal val coinDialog: RedPacketRainCoinDialog by lazy { RedPacketRainCoinDialog(this) }

    internal fun getCoinByRedPacket() {
        // The request runs on the IO dispatcher, and runCatching turns a thrown error into
        // onFailure; dialogs and countdowns are touched only inside withContext(Dispatchers.Main).
        launch(Dispatchers.IO) {
            runCatching {
                getApiLib().getCoinByRedPacket(hashMapOf("redPackageCount" to "${packetCount}"))
            }.onSuccess { result ->
                if (result.code == 200) {
                    withContext(Dispatchers.Main) {
                        val data = result.data
                        doublePointSecret = data.doublePointSecret
                        // Example: haveDoubleModel true, isOpenDouble false and accessDoublePoint
                        // 1 shows the double dialog; if any one of these differs, the plain coin
                        // dialog is shown.
                        if (haveDoubleModel && !isOpenDouble && data.accessDoublePoint == 1) {
                            doubleCoinDialog.showDialog(data.money, data.point, data.receivePoint)
                            // In both branches the close control appears only after three seconds.
                            countDownCoroutines(totalSeconds = 3, onTick = { timeLeft -> }, onFinish = {
                                doubleCoinDialog.showCloseView()
                            }, scope = lifecycleScope)
                        } else {
                            coinDialog.showDialog(data.money, data.point, data.receivePoint)
                            countDownCoroutines(totalSeconds = 3, onTick = { timeLeft -> }, onFinish = {
                                coinDialog.showCloseView()
                            }, scope = lifecycleScope)
                        }
                        // Each successful claim lowers the stored play count by one; a failed or
                        // non-200 claim leaves it unchanged.
                        val times = MMKVUtil.get(
                            "red_packet_play_times", 0
                        ) as Int
                        MMKVUtil.save("red_packet_play_times", times - 1)
                    }
                } else {
                    // A reply with a non-200 code shows the server's msg; a failed request that
                    // throws shows the network error text.
                    ToastUtil.show(result.msg.toString())
                }
            }.onFailure {
                ToastUtil.show("当前网络异常，请稍后重试")
            }
        }
    }

    /**
     * Built on first use with its reward listener already set. A completed reward video leads to
     * getDoubleCoin, and a failed one closes the activity.
     */
    private val doubleCoinDialog: RedPacketRainDoubleCoinDialog by lazy {
        val dialog = RedPacketRainDoubleCoinDialog(this)
        dialog.setRewardListener {

            startRewardVideoAD(true, onClose = {
                getDoubleCoin()
            }, onFail = {
                finish()
            })
        }
        dialog
    }


    private fun getDoubleCoin() {
        launch(Dispatchers.IO) {
            runCatching {
                // Sends back the secret from the first claim instead of the packet count.
                getApiLib().getDoubleCoin(hashMapOf("doublePointSecret" to doublePointSecret))
            }.onSuccess { result ->
                if (result.code == 200) {
                    withContext(Dispatchers.Main) {
                        val data = result.data
                        coinDialog.showDialog(data.money, data.point, data.receivePoint)
                        // As with the first claim, the close control waits three seconds.
                        countDownCoroutines(totalSeconds = 3, onTick = { timeLeft ->
                        }, onFinish = {
                            coinDialog.showCloseView()
                        }, scope = lifecycleScope)
                    }
                } else {
                    ToastUtil.show(result.msg.toString())
                }
            }.onFailure {
                ToastUtil.show("当前网络异常，请稍后重试")
            }
        }
    }

    /**
     * Defaults to false when the extra is missing; it is read from intent on first use.
     */
    private val isOpenDouble by lazy {
        intent.getBooleanExtra(KEY_OPEN_DOUBLE_COIN, false)
    }

    private val haveDoubleModel by lazy {
        intent.getBooleanExtra(KEY_HAVE_DOUBLE_MODEL, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the main countdown is cancelled here; the other countdowns run in lifecycleScope,
        // which is cancelled when the lifecycle is destroyed.
        job?.cancel()
    }

}
