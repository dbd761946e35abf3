/*
 * Wraps one named MMKV key-value store behind IPreferences, giving subclasses typed get and set
 * calls for a fixed store id. The static init has to run once with the Application before any
 * instance is built, because each constructor opens its store at once. Every getter and setter
 * hands its work straight to that one store.
 */
package com.welveno.tools.util.storage

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV

open class BasePreferences(preferenceId: String): IPreferences {

    /**
     * Opened once, when the object is constructed, and every read and write of this instance goes
     * through it.
     */
    private val mmkv = MMKV.mmkvWithID(preferenceId)

    companion object {
        // Call this, for example at application startup, before the first subclass instance is
        // created, or the mmkvWithID call in the field above runs against an uninitialized MMKV.
        fun init(application: Application) {
            MMKV.initialize(application)
        }
    }

    override fun containsKey(key: String) = mmkv.containsKey(key)

    /**
     * With a non-null default, the two-argument decode returns that default for a missing key, so
     * getBoolean(k, true) gives true when k was never set. With a null default, the
     * single-argument decode runs and its own fallback applies. The other typed getters follow the
     * same pattern.
     */
    override fun getBoolean(key: String, default: Boolean?): Boolean? =
        default?.let { mmkv.decodeBool(key, it) } ?: mmkv.decodeBool(key)

    /**
     * Here the elvis can also fire when a default was given: if the two-argument decode yields
     * null, the key is decoded again without a default.
     */
    override fun getByteArray(
        key: String,
        byteArrayDefault: ByteArray?
    ): ByteArray?
    = byteArrayDefault?.let { mmkv.decodeBytes(key, it) } ?: mmkv.decodeBytes(key)

    override fun getDouble(key: String, default: Double?): Double? =
        default?.let { mmkv.decodeDouble(key, it) } ?: mmkv.decodeDouble(key)

    override fun getFloat(key: String, default: Float?): Float? =
        default?.let { mmkv.decodeFloat(key, it) } ?: mmkv.decodeFloat(key)

    override fun getInt(key: String, default: Int?): Int? =
        default?.let { mmkv.decodeInt(key, it) } ?: mmkv.decodeInt(key)

    override fun getLong(key: String, default: Long?): Long? =
        default?.let { mmkv.decodeLong(key, it) } ?: mmkv.decodeLong(key)

    /**
     * Takes no default, and tClass is passed through so MMKV can rebuild the stored object as that
     * type.
     */
    override fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? = mmkv.decodeParcelable(key, tClass)

    override fun getString(key: String, default: String?): String? =
        default?.let { mmkv.decodeString(key, it) } ?: mmkv.decodeString(key)

    override fun getStringSet(key: String, default: MutableSet<String>?): Set<String>? =
        default?.let { mmkv.decodeStringSet(key, it) } ?: mmkv.decodeStringSet(key)

    override fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Each setter passes a statically typed value to encode, so Kotlin picks the matching typed
     * overload. A key should later be read with the getter of the same type.
     */
    override fun setBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun setByteArray(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun setDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun setFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun setInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun setLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun setParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun setString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun setStringSet(key: String, value: MutableSet<String>) {
        mmkv.encode(key, value)
    }
}
