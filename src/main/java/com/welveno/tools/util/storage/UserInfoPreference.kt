/*
 * Exposes the user's editable profile and constellation fields as String properties, kept in the
 * MMKV store with id editUserInfo. Each property setter writes under a private key constant, and
 * each getter reads that key back, using a fixed default when it is missing. BasePreferences.init
 * must have run before instance is first used.
 */
package com.welveno.tools.util.storage

/**
 * The private constructor leaves instance as the only way to obtain an object, so all callers
 * share one store handle.
 */
class UserInfoPreference private constructor(fileName: String) : BasePreferences(fileName) {

    companion object {

        /**
         * Built on first access. NONE mode takes no lock, so that first access must not happen on
         * two threads at once.
         */
        val instance: UserInfoPreference by lazy(LazyThreadSafetyMode.NONE) { UserInfoPreference("editUserInfo") }
    }

    /**
     * 星座
     */
    var attr: String
        set(attr) = setString(KEY_CONSTELLATION_ATTR, attr)
        get() = getString(KEY_CONSTELLATION_ATTR, "") ?: ""

    /**
     * 星座名称
     */
    var constellation: String
        set(name) = setString(KEY_CONSTELLATION_NAME, name)
        get() = getString(KEY_CONSTELLATION_NAME, "") ?: ""

    /**
     * 星座List
     */
    var constellationList: String
        set(json) = setString(KEY_CONSTELLATION_LIST, json)
        get() = getString(KEY_CONSTELLATION_LIST, "") ?: ""

    /**
     * 日期
     */
    var date: String
        set(date) = setString(KEY_CONSTELLATION_DATE, date)
        get() = getString(KEY_CONSTELLATION_DATE, "") ?: ""

    /**
     * 性别
     */
    var gender: String
        set(gender) = setString(KEY_GENDER, gender)
        get() = getString(KEY_GENDER, "男") ?: "男"

    /**
     * 星座管家
     */
    var manage: String
        set(manage) = setString(KEY_CONSTELLATION_MANAGER, manage)
        get() = getString(KEY_CONSTELLATION_MANAGER, "") ?: ""

    /**
     * 昵称
     */
    var nick: String
        set(name) = setString(KEY_NICK_NAME, name)
        get() = getString(KEY_NICK_NAME, "星座传说") ?: "星座传说"
}

/**
 * These strings are the stored key names. Renaming one leaves values saved under the old name
 * unreadable through these properties. Because every getter passes a non-null default, the
 * trailing elvis only matters if getString returns null. Gender and nick fall back to non-empty
 * defaults, and the rest to an empty string.
 */
private const val KEY_CONSTELLATION_ATTR = "constellation_attr"
private const val KEY_CONSTELLATION_NAME = "constellation_name"
private const val KEY_CONSTELLATION_LIST = "constellation__list"
private const val KEY_CONSTELLATION_DATE = "constellation_date"
private const val KEY_CONSTELLATION_MANAGER = "constellation_manager"
private const val KEY_GENDER = "gender"
private const val KEY_NICK_NAME = "nick_name"
