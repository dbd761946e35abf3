package com.welveno.base.data.bean

/** One image of a collected group. */
class CollectGroupBean(val url: String)
