package com.welveno.startover_lib.repository.bean

/** One award of the red-packet history. */
data class RewardHistoryModel(val time: String, val money: Double)
