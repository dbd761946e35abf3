/*
 * Declares a typed key-value store: for each value type, a getter with a fallback and a setter,
 * plus key checks and removal.
 */
package com.welveno.tools.util.storage

import android.os.Parcelable

/** A key-value store; getters give null for a missing key with a null default. */
interface IPreferences {
    /**
     * Tells a stored key apart from a missing one, which a getter cannot do when the stored value
     * equals the default.
     */
    fun containsKey(key: String): Boolean
    fun getBoolean(key: String, default: Boolean?): Boolean?
    fun getByteArray(key: String, byteArrayDefault: ByteArray?): ByteArray?
    fun getDouble(key: String, default: Double?): Double?
    fun getFloat(key: String, default: Float?): Float?
    fun getInt(key: String, default: Int?): Int?
    fun getLong(key: String, default: Long?): Long?
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T?
    fun getString(key: String, default: String?): String?
    fun getStringSet(key: String, default: MutableSet<String>?): Set<String>?
    fun removeValueForKey(key: String)
    /**
     * Setters take only non-null values; removeValueForKey is the way to clear a key.
     */
    fun setBoolean(key: String, value: Boolean)
    fun setByteArray(key: String, value: ByteArray)
    fun setDouble(key: String, value: Double)
    fun setFloat(key: String, value: Float)
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    /**
     * The value is read back through getParcelable, which needs the class to rebuild it.
     */
    fun setParcelable(key: String, value: Parcelable)
    fun setString(key: String, value: String)
    fun setStringSet(key: String, value: MutableSet<String>)
}
