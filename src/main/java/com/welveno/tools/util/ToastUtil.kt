/*
 * Lets the tools module call ToastUtils under the name ToastUtil.
 */
package com.welveno.tools.util

typealias ToastUtil = unnamed.ToastUtils
