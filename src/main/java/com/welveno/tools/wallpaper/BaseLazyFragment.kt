package com.welveno.tools.wallpaper

import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel

/** A tools page that loads its data the first time it is shown (resumed), not when it is made. */
abstract class BaseLazyFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {
    private var loaded = false

    abstract fun lazyLoadData()

    abstract fun manualClick()

    abstract fun appFromBackground()

    /** True for a page that hears the app's events (none of the tools pages does). */
    open fun regEvent(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The flag lives with this instance, so a recreated fragment loads again; later resumes do
        // not.
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }
}
