package com.welveno.tools.util.storage

import com.google.gson.Gson

/** Objects the tools module shares. */
object CommonManager {
    /**
     * One Gson for the module; a Gson instance can be shared across threads.
     */
    val GSON = Gson()
}
