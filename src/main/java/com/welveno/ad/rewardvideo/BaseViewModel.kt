/*
 * Gives view models a repository of type R, created on first access through its no-argument
 * constructor.
 */
package com.welveno.ad.rewardvideo

import androidx.lifecycle.ViewModel

/**
 *
 * @Description: 基类ViewModel
 */
open class BaseViewModel<R : BaseRepository> : ViewModel() {
    protected val repository by lazy { getClazz(this).getDeclaredConstructor().newInstance() }
}
