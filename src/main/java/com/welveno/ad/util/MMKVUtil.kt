package com.welveno.ad.util

import com.tencent.mmkv.MMKV

/** The ad module's values in the default MMKV store. */
object MMKVUtil {
    /**
     * The store is fetched on every use, so MMKV must be initialized before the first call.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun save(key: String, value: Any) {
        // Only an Int keeps its type; any other value, a Long included, is saved as its string.
        when (value) {
            is Int -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    /** The value under [key], of [default]'s type (Int, Long or String), or [default]. */
    fun get(key: String, default: Any): Any = when (default) {
        is Int -> kv.decodeInt(key, default)
        is Long -> kv.decodeLong(key, default)
        else -> kv.decodeString(key, default.toString()) ?: default
    }
}
