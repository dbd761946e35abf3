package com.welveno.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models; M names the repository type a subclass works with. It has a
 * public no-argument constructor, so BaseActivity can build it for screens that declare
 * BaseViewModel<*> itself.
 */
open class BaseViewModel<M> : ViewModel()
