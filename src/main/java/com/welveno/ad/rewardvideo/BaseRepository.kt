package com.welveno.ad.rewardvideo

import java.lang.reflect.ParameterizedType

/** A repository a [BaseViewModel] builds by reflection. */
open class BaseRepository

/** The repository class [vm]'s class names as its type argument. */
@Suppress("UNCHECKED_CAST")
fun <R : BaseRepository> getClazz(vm: BaseViewModel<R>): Class<R> =
    (vm.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<R>
