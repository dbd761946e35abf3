/*
 * An empty open generic class that bounds BaseViewModel's repository parameter.
 */
package com.welveno.tools.base

open class BaseRepository<T>
