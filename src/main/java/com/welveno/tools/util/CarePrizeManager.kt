package com.welveno.tools.util

import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.net.apiLib

/** The carve-up (scratch card) prize's server calls; each hands a successful answer to its callback. */
class CarePrizeManager private constructor() {
    suspend fun getCarveUpPointInfo(onInfo: (CarveUpPointInfo) -> Unit) {
        // A thrown call, a non-200 code or null data is dropped; onInfo then never runs.
        runCatching { apiLib.getCarveUpPointInfo(HashMap()) }.getOrNull()?.takeIf { it.code == 200 }?.data?.let(onInfo)
    }

    suspend fun getCarveUpPointSeeVideo(onInfo: (CarveUpPointInfo) -> Unit) {
        runCatching { apiLib.getCarveUpPointSeeVideo(HashMap()) }.getOrNull()?.takeIf { it.code == 200 }?.data?.let(onInfo)
    }

    companion object {
        /**
         * One shared instance, created on first use.
         */
        private val shared by lazy { CarePrizeManager() }

        fun getInstance(): CarePrizeManager = shared
    }
}
