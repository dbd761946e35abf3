/*
 * Base fragment for the tools screens. It inflates a layout, builds the view model from the class
 * GenericTypes finds for this fragment, runs the subclass hooks, and forwards ad calls to a bridge
 * the host supplies. onViewCreated binds the bridge first and then sets mViewModel, so initView,
 * initDataObserver and loadData can all read it. mViewModel is lateinit, so reading it before
 * onViewCreated throws. Without a host bridge, every ad call does nothing.
 */
package com.welveno.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.ad_new.LibProjectListener
import com.welveno.tools.ad_new.LibSQFeedAdListener
import kotlinx.coroutines.CoroutineScope
import unnamed.GenericTypes

/**
 * Base of the tools fragments: arguments "layoutResID" (a host layout in place of getLayoutId())
 * and "isDark"; the view model is the class given as VM. Order: initView, initDataObserver,
 * loadData. Ads go to the host's bridge, as in BaseLibActivity.
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment(), CoroutineScope, LibAdBridgeInterface {
    protected lateinit var mViewModel: VM
    /**
     * False when there are no arguments or no isDark entry.
     */
    protected val darkFront: Boolean get() = arguments?.getBoolean("isDark") ?: false
    private var adBridge: LibAdBridgeInterface? = null

    /**
     * Coroutines launched from the fragment run in its lifecycleScope and are cancelled when the
     * fragment is destroyed.
     */
    override val coroutineContext get() = lifecycleScope.coroutineContext

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(arguments?.getInt("layoutResID").takeIf { it != 0 } ?: getLayoutId(), container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindAdBridgeDelegate(requireActivity())
        // Scoped to this fragment, so the same instance is returned while the fragment's store
        // lives.
        mViewModel = ViewModelProvider(this).get(GenericTypes.viewModelClass(this)) as VM
        initView()
        initDataObserver()
        loadData()
    }

    override fun bindAdBridgeDelegate(activity: FragmentActivity) {
        // Each call creates a new bridge; with no host listener adBridge becomes null.
        adBridge = LibProjectListener.listener?.newAdBridge()?.apply { bindAdBridgeDelegate(activity) }
    }

    override fun adStartFeed(container: ViewGroup, listener: LibSQFeedAdListener?, adCode: String, cacheFirst: Boolean, preload: Boolean) {
        adBridge?.adStartFeed(container, listener, adCode, cacheFirst, preload)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onSkip: () -> Unit) {
        adBridge?.adStartInterstitial(onShow, onClose, onSkip)
    }

    override fun prepareVideo() {
        adBridge?.prepareVideo()
    }

    override fun startRewardVideoAD(fromCache: Boolean, onStart: () -> Unit, onReward: () -> Unit, onClose: () -> Unit, onFail: () -> Unit, silent: Boolean) {
        adBridge?.startRewardVideoAD(fromCache, onStart, onReward, onClose, onFail, silent)
    }
}
