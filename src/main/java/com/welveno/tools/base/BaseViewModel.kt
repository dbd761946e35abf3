package com.welveno.tools.base

import androidx.lifecycle.ViewModel

/** The tools screens' view model; screens without state of their own use this class itself. */
open class BaseViewModel<R : BaseRepository<*>> : ViewModel()
