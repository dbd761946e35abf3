/*
 * Holds SDK-wide state in one singleton: init stores the Application and identifying strings, sets
 * up MMKV, AppInitializer and LibConfig, and passes LibConfig an InitCallback, while initPrivacy
 * starts the download manager on its own. The ad flags change only through setters, and the prize
 * queries forward to CarePrizeManager. The lateinit properties throw if read before init runs.
 */
package com.welveno.tools

import android.annotation.SuppressLint
import android.app.Application
import com.welveno.tools.ad_new.LibConfig
import com.welveno.tools.ad_new.LibProjectListener
import com.welveno.tools.ad_new.ProjectInterface
import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.util.CarePrizeManager
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import unnamed.AppInitializer

/**
 * The static-field lint is silenced because app is stored in this object; an Application lives as
 * long as the process.
 */
@SuppressLint("StaticFieldLeak")
object Tools {

    var isAdInit: Boolean = false
    var token: String = ""
    lateinit var version: String
    lateinit var app: Application
    lateinit var appClient: String
    lateinit var projectId: String
    lateinit var channel: String

    fun initPrivacy(app: Application) {
        AriaDownloadManagement.getInstance().initDownload(app)
    }

    fun init(
        app: Application,
        token: String,
        version: String,
        channel: String,
        projectId: String,
        appClient: String
    ) {
        this.app = app
        // An empty token keeps the current value, so an earlier updateToken survives a re-init
        // with "".
        if (token.isNotEmpty()) Tools.token = token
        this.version = version
        this.channel = channel
        this.projectId = projectId
        this.appClient = appClient
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        AppInitializer.init(app)
        LibConfig.init(app, InitCallback())
    }


    private var isFreeAdMember = false

    fun setAdFreeAdMember(isFreeAdMember: Boolean) {
        Tools.isFreeAdMember = isFreeAdMember
    }

    fun setProjectListener(listener: ProjectInterface){
        LibProjectListener.init(listener)
    }

    /**
     * 更新token
     *
     * @param token
     */
    fun updateToken(token: String) {
        // Unlike init, this overwrites the token even with an empty string.
        Tools.token = token
    }

    suspend fun getCarveUpPointInfo(onInfo: (CarveUpPointInfo) -> Unit) {
        CarePrizeManager.getInstance().getCarveUpPointInfo(onInfo)
    }

    suspend fun getCarveUpPointSeeVideo(onInfo: (CarveUpPointInfo) -> Unit) {
        CarePrizeManager.getInstance().getCarveUpPointSeeVideo(onInfo)
    }

    /**
     * Starts false and becomes true only once setAdInit is called; nothing here resets it.
     */
    fun isShowAd(): Boolean {
        return isAdInit
    }

    fun setAdInit() {
        isAdInit = true
    }
}
