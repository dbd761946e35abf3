/*
 * Inflates the binding, then in onViewCreated gets the view model of the class
 * GenericTypes.viewModelClass gives, calls initView and initDataObserver, and registers with
 * EventBus when regEvent allows; onDestroyView undoes the registration and clears the loaded flag.
 */
package com.welveno.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import unnamed.GenericTypes

/**
 * Fragment base with data binding that loads its data only when first shown: lazyLoadData runs on
 * the first onResume, which a ViewPager2 page reaches only once it is the current page.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    protected lateinit var mViewModel: VM

    protected lateinit var mDataBinding: DB

    private var loaded = false

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected abstract fun lazyLoadData()

    open fun regEvent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Ties binding updates to the view's lifecycle rather than the fragment's, which outlives
        // its views.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the view model survives view recreation; it is set before
        // initView and initDataObserver so that both can use it.
        mViewModel = ViewModelProvider(this).get(GenericTypes.viewModelClass(this)) as VM
        initView()
        initDataObserver()
        // EventBus throws when one subscriber registers twice, hence the check; the unregister
        // below asks regEvent again, so it has to answer the same both times.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared so that a recreated view loads its data again on its first onResume.
        loaded = false
        super.onDestroyView()
    }
}
