package com.welveno.wallpaper.dialog

import android.app.Activity

/** Asks to confirm deleting the account. */
class LoginCancelDialog(activity: Activity) : LoginOutDialog(activity, "注销后账号将退出，本机浏览历史将被清除，确定注销吗？")
