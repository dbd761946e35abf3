/*
 * Keeps the speed test history in MMKV as a JSON array. saveHistoryList appends one record and
 * rewrites the whole array, while getHistoryList reads it back and publishes at most the last ten
 * entries through historyListLiveData.
 */
package com.welveno.tools.wifi.vm

import androidx.lifecycle.MutableLiveData
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.ad.util.LogUtil
import com.welveno.tools.util.MMKVUtil
import com.welveno.tools.util.storage.CommonManager
import com.welveno.tools.wifi.ui.adapter.SptFHHistoryModel
import com.google.gson.Gson

class SpeedTestFragmentViewModel : BaseViewModel<BaseRepository<*>>() {

    var historyListLiveData: MutableLiveData<List<SptFHHistoryModel>> = MutableLiveData()
    private fun getList(): List<SptFHHistoryModel>? {
        return try {
            // The "{}" default is a JSON object, not an array, so when nothing is stored Gson
            // throws and the catch returns an empty list.
            val json = MMKVUtil.get("SPEED_TEST_FRAGMENT_HISTROY_LIST_KEY", "{}") as String

            Gson().fromJson(
                json,
                Array<SptFHHistoryModel>::class.java
            ).toMutableList()
        } catch (e: java.lang.Exception) {
            LogUtil.d("zl", "获取历史记录：${e.message}")
            ArrayList()
        }
    }

    fun getHistoryList() {
        val list: List<SptFHHistoryModel>? = getList()
        LogUtil.d("zl", "list == $list")
        if (list == null) {
        } else if (list.size > 10) {
            // Only the newest ten are published; with 13 stored, subList(3, 13) is copied.
            historyListLiveData.value = list.subList(list.size - 10, list.size).toList()
        } else {
            historyListLiveData.value = list.toList()
        }
    }

    fun saveHistoryList(bean: SptFHHistoryModel) {

        //保存数据
        val list: MutableList<SptFHHistoryModel>? = getList()?.toMutableList()
        list?.add(bean)
        // The full list is written back untrimmed, so the stored array keeps growing while the
        // view shows ten.
        MMKVUtil.save(
            "SPEED_TEST_FRAGMENT_HISTROY_LIST_KEY",
            CommonManager.GSON.toJson(list)
        )
    }
}
