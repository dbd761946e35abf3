/*
 * As an androidx.startup initializer with no dependencies, it prepares MMKV and the database
 * manager, starts the service and registers the broadcast receiver.
 */
package com.welveno.wallpaper

import android.content.Context
import androidx.startup.Initializer
import com.welveno.wallpaper.receiver.MyBroadReceiver
import com.tencent.mmkv.MMKV
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.ServiceHolder

class AppInitializer : Initializer<Unit> {

    fun initializeApp(context: Context) {
        MMKV.initialize(context)
        AppDatabase.helper.getManager().init(context)
        val instance = ServiceHolder.instance
        instance.get().start()
        AppLogger.instance.trace("1111111->进行初始化登录")
        // A login state of 0 triggers a login with a null argument; any other state skips the
        // login.
        if (instance.get().getLoginState() == 0) {
            instance.get().login(null)
        }
        MyBroadReceiver.instance.register(context)
    }

    override fun create(context: Context) {
        initializeApp(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
