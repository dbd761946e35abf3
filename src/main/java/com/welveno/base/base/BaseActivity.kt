/*
 * Provides a generic base screen that inflates a data-bound layout, gets a view model, and runs
 * subclass setup hooks in a fixed order during onCreate. Subclasses supply getLayoutId, initData
 * and initDataObserver, and may override initVar, loadData, onFirstResume, onRefresh, regEvent and
 * handleMessage. It holds a main-thread coroutine scope and a main-looper Handler, both cleaned up
 * in onDestroy. It also pairs an optional EventBus registration between onCreate and onDestroy. Ad
 * requests of several kinds go to one lazily created ad bridge, and repeat launches of the same
 * target within 500 ms are dropped.
 */
package com.welveno.base.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.FeedViewListener
import unnamed.GenericTypes
import unnamed.RewardShowHook
import unnamed.Toasts
import unnamed.ValueProvider
import kotlin.coroutines.CoroutineContext

/**
 * VM is the view model type resolved at runtime; DB is the generated binding for the layout from
 * getLayoutId.
 */
@SuppressLint("Registered")
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope {

    /**
     * The target class name or action and the uptime of the latest launch attempt, read and
     * overwritten by startActivitySelfCheck.
     */
    private var lastClassName: String?= null
    private var lastSelfCheckTime: Long = 0

    protected lateinit var mViewModel: VM

    protected lateinit var mDataBinding: DB

    /**
     * Set through setRefreshPending; onResume reads it but never clears it.
     */
    private var refreshPending = false

    /**
     * MainScope dispatches on the main thread, so coroutines launched on this activity run on the
     * UI thread unless they switch context.
     */
    private val scope: CoroutineScope = MainScope()
    val tag = "tag"

    // 首次 onResume 标记
    private var firstResume = true

    // 主线程 Handler
    protected val mHandler: Handler by
        lazy {
            // The Handler is created on first use and bound to the main looper. Incoming messages
            // go to handleMessage, so subclasses can handle them without their own Handler.
            Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean = this@BaseActivity.handleMessage(msg)
            })
        }
    protected open fun handleMessage(msg: Message): Boolean = false

    // 统一广告桥：懒加载
    private val adBridge: SQAdBridge by
        lazy { SQAdBridge(this@BaseActivity) }

    private var providedValue: String = ValueProvider.get()

    /**
     * Exposing this context makes launch calls on the activity use the same scope that onDestroy
     * cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only enlarged text is clamped. A fontScale of 1.3 gives 0.3, which is above 1e-05, so it is
     * reset to 1.0. A scale of 0.85 gives a negative difference and is kept. The change is written
     * back into the same Resources object.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        // 字体缩放大于 1 时恢复为 1
        if (configuration.fontScale - 1.0f > 1e-05) {
            configuration.fontScale = 1.0f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    /**
     * 初始化其他变量
     */
    protected open fun initVar() {}

    /**
     * 初始化 dataBinding 之后的数据
     */
    protected abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 获取layout的id文件
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 加载数据
     */
    protected open fun loadData() {}

    /**
     * 当有些公共的数据不需要赋值到viewModel中，
     * 而是直接在子类的initData方法中赋值的时候，
     * 就需要在initData中添加监听，
     * 以便于这些公共数据能得到有效的更新
     */
    protected abstract fun initDataObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every branch makes the status bar transparent; only the listed package names also get
        // dark status bar text.
        when (packageName) {
            "com.csxx.freewallpaper" -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            "com.cssg.phonewallpaper" -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            "com.cssh.selectedwallpaper" -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            "com.csxc.mobilewallpaper" -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            "com.bjsk.beautifulwallpaper" -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            else -> ImmersionBar.with(this).transparentStatusBar().init()
        }

        // 把 binding 写入受保护字段
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the owner lets LiveData referenced from the layout update the views while this
        // activity is active.
        mDataBinding.lifecycleOwner = this

        // The provider is scoped to this activity, so the view model survives configuration
        // changes. The class comes from GenericTypes and is cast unchecked to VM. It must exist
        // before prepareData, because the subclass hooks read mViewModel.
        mViewModel = ViewModelProvider(this).get(GenericTypes.viewModelClass(this)) as VM

        // This runs after the binding and view model are ready. Observers are attached next and
        // loadData runs last, so data loaded there reaches the observers.
        prepareData(savedInstanceState)

        initDataObserver()

        loadData()

        // 事件总线
        if (regEvent()) {
            // EventBus throws when a subscriber is registered twice, so registration is skipped if
            // it is already in place.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is not reset here, so onRefresh runs on every resume until
        // setRefreshPending(false) is called.
        if (refreshPending) {
            onRefresh()
        }
        // The flag is cleared before the hook runs, so onFirstResume fires once per instance,
        // after the refresh check.
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }

    override fun onDestroy() {
        // This mirrors the registration in onCreate. If regEvent returns true there and false
        // here, the subscriber stays registered.
        if (regEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
        // Cancels coroutines started in this scope so they cannot touch a destroyed
        // activity.
        cancel()
        // This drops queued messages and posted toasts so nothing runs against the destroyed
        // activity. Touching mHandler here creates it if it was never used.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    /**
     * 使用数据之前加载数据到viewModel中
     * 如读取页面说传进来的参数等
     */
    protected open fun prepareData(savedInstanceState: Bundle?) {
        // initVar runs first, so fields it sets are ready when initData reads them.
        initVar()
        initData(savedInstanceState)
    }

    // 首次 onResume 钩子
    protected open fun onFirstResume() {}

    // 根据标记在 onResume 中触发刷新
    open fun setRefreshPending(f: Boolean) { refreshPending = f }
    open fun onRefresh() {}

    /**
     * Subclasses return true to be registered with EventBus between onCreate and onDestroy.
     */
    open fun regEvent(): Boolean = false

    /** 主线程 toast */
    fun showToast(text: String) { mHandler.post { postToast(text) } }
    /**
     * Reached only through mHandler.post, so showToast can be called from any thread.
     */
    private fun postToast(text: String) { Toasts.show(text) }

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>> 广告触发 <<<<<<<<<<<<<<<<<<<<<<<<<<
     */

    /** 插屏 */
    fun startInterstitial(
        showButton: Boolean = true,
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        adBridge.startInterstitial(
            activity = this,
            onShow = { onShow.invoke() },
            onClose = { onClose.invoke() }
        )
    }

    /** 全屏 */
    fun startFull(
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        adBridge.startFull(
            activity = this,
            onShow = { onShow.invoke() },
            onClose = { onClose.invoke() }
        )
    }

    fun loadFeedAd(
        container: ViewGroup?,
        from: String,
        load: Boolean = true,
        listener: FeedAdListener? = null
    ) {
        // When no listener is given, an empty FeedAdListener that relies on its default methods is
        // passed, so the bridge always receives a non-null listener.
        adBridge.startFeed(
            activity = this,
            container = container,
            listener = listener ?: object : FeedAdListener {},
            load = load
        )
    }

    /** 信息流，回调转发给 listener */
    fun adStartSQFeed(
        container: ViewGroup?,
        listener: FeedViewListener?,   // 可能为 null
        from: String = "",
        needResume: Boolean = true,
        showClose: Boolean = false
    ) {
        // Each callback runs the interface default first, then forwards to listener if present.
        // The SDK ad's adView and a locally loaded view both arrive through onAdViewReady. A
        // TTFeedAd with a null adView forwards nothing. The parameter from feeds settingType,
        // needResume feeds load, and showClose feeds autoRefresh.
        adBridge.startFeed(
            activity = this,
            container = container,
            listener = object : FeedAdListener {

                override fun onSingleLoaded(ad: TTFeedAd) {
                    super.onSingleLoaded(ad)
                    ad.adView?.let { listener?.onAdViewReady(it) }
                }

                override fun onDislike() {
                    super.onDislike()
                    listener?.onDislike()
                }

                override fun onLocalSingleLoaded(ad: View) {
                    super.onLocalSingleLoaded(ad)
                    listener?.onAdViewReady(ad)
                }

                override fun onRenderSuccess(ad: View) {
                    super.onRenderSuccess(ad)
                    listener?.onRenderSuccess(ad)
                }

                override fun onRenderFail(ad: View?) {
                    super.onRenderFail(ad)
                    listener?.onRenderFail(ad)
                }

                override fun onAdClick() {
                    super.onAdClick()
                    listener?.onAdClick()
                }

                override fun onAdShow() {
                    super.onAdShow()
                    listener?.onAdShow()
                }

                override fun onAdLoadedFail() {
                    super.onAdLoadedFail()
                    listener?.onAdLoadedFail()
                }
            },
            settingType = from,
            load = needResume,
            autoRefresh = showClose
        )
    }

    /** 热启动开屏 */
    fun startHotLaunchSplash(
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        onClose: (() -> Unit)?
    ) {
        // onClose is nullable and is passed to the bridge unchanged.
        adBridge.startHotLaunchSplash(this, adContainer, onShow, onClose)
    }


    /** 激励视频 */
    fun loadRewardAd(
         show: Boolean = false,
         onShow: () -> Unit = {},
         onReward: () -> Unit = {},
         inValid: () -> Unit = {},
         always: () -> Unit = {}
    ) {
        // Auto-show is on only when running under that one package name; every other package
        // passes false.
        val autoShow = packageName == "com.csxh.almightykeys"
        // Bridge callbacks are moved onto the UI thread. always runs after either an error or a
        // reward, but not after onShow.
        adBridge.startRewardVideo(
            activity = this,
            onShow = {
                runOnUiThread {
                    // RewardShowHook's callback receives this activity before the caller's onShow
                    // runs.
                    RewardShowHook.callback().invoke(this)
                    onShow.invoke()
                }
            },
            onError = {
                runOnUiThread { inValid.invoke(); always.invoke() }
            },
            onReward = {
                runOnUiThread { onReward.invoke(); always.invoke() }
            },
            autoShow = autoShow
        )
    }

    /**
     * The platform Activity routes startActivity calls through this method, so the duplicate check
     * covers them too. A rejected launch is dropped with no result delivered.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    // 500ms 内重复启动同一目标时拦截
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        // Example: launching the same class at uptime 1000 and again at 1300 is blocked, since
        // 1000 >= 800. The time is recorded even for blocked attempts, so a third try at 1700 is
        // also blocked (1300 >= 1200). Intents with neither component nor action always pass and
        // leave the record unchanged.
        var sendable = true
        val className = if (intent.component != null) {
            intent.component!!.className
        } else if (intent.action != null){
            intent.action!!
        } else {
            return sendable
        }
        if (className == lastClassName && lastSelfCheckTime >= SystemClock.uptimeMillis() - 500) {
            sendable = false
        }
        lastClassName = className
        lastSelfCheckTime = SystemClock.uptimeMillis()
        return sendable
    }
}
