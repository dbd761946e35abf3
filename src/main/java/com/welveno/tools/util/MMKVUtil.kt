/*
 * Saves and reads MMKV values, choosing the encode or decode call by the runtime type of the value
 * or default.
 */
package com.welveno.tools.util

import com.tencent.mmkv.MMKV

/** Values in MMKV's default store, read back by the type of their default. */
object MMKVUtil {
    private val mmkv get() = MMKV.defaultMMKV()

    fun save(key: String, value: Any) {
        // Anything but Int, Long or Boolean is stored as its toString(), so a Double 1.5 becomes
        // "1.5".
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * Any other default type reads back a String, not its original type.
     */
    fun get(key: String, default: Any): Any = when (default) {
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        else -> mmkv.decodeString(key, default.toString()) ?: default
    }
}
