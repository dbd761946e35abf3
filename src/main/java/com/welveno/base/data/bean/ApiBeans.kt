/*
 * Declares response beans; CollectListBean carries a list of BaseDbBean records.
 */
package com.welveno.base.data.bean

import com.welveno.wallpaper.db.BaseDbBean

class CollectListBean(val records: List<BaseDbBean>)
class IsCollectBean
class UserRingBean
