package unnamed

import android.app.Activity

/** Customer service answers in WeChat: opens it, or says it is missing. */
object KefuHelper {
    fun openChat(activity: Activity) {
        // A null launch intent means the app is absent, so toast instead.
        val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            ?: return ToastUtils.show("请先安装微信，再联系客服")
        activity.startActivity(intent)
    }
}
