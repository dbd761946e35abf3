/*
 * Wraps four backend requests for a view layer. Each public method launches a coroutine in
 * viewModelScope and runs one apiLib request inside runCatching. When the response code is 200,
 * the method publishes the response data to its own LiveData field. A non-200 response shows the
 * server's msg as a toast, and a thrown exception shows a fixed network-failure toast. The methods
 * share no state besides the LiveData they write, and need no particular call order.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.LunchBeans
import com.welveno.tools.model.LunchRewardBean
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.RewardBeans
import com.welveno.tools.net.apiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.CoroutineDispatchers
import kotlinx.coroutines.launch

/**
 * Each LiveData is written by exactly one method: mLunchBeans by getLunchTimeList, mRewardBeans by
 * receiveReward, mLunchRewardBeans by getLunchRewardTime and mRedPacketCoinData by getDoubleGold.
 */
class LunchTimeViewModel : BaseViewModel<BaseRepository<*>>() {
    val mLunchBeans = MutableLiveData<LunchBeans>()
    val mRewardBeans = MutableLiveData<RewardBeans>()
    val mLunchRewardBeans = MutableLiveData<LunchRewardBean>()
    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()

    fun getDoubleGold(doublePointSecret: String) {
        viewModelScope.launch {
            val result = runCatching {
                val map = HashMap<String, String>().apply {
                    put("doublePointSecret", doublePointSecret)
                }
                // The secret is the request's only parameter, sent under the key
                // doublePointSecret.
                apiLib.getDoubleCoin(map)
            }
            result.getOrNull()?.let {
                if (it.code == 200) {
                    // Assigning value directly relies on viewModelScope's main dispatcher, since
                    // this launch passes no other context.
                    mRedPacketCoinData.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            // A failed result gives null from getOrNull, so the block above is skipped and only
            // this toast appears.
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }


    /**
     * onOk reports the outcome to the caller: true after a code-200 response, false after a
     * non-200 code or a thrown failure.
     */
    fun getLunchRewardTime(onOk: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = runCatching {
                val map = HashMap<String, String>()
                apiLib.getEatSing(map)
            }
            result.getOrNull()?.let {
                if (it.code == 200) {
                    // The LiveData is set before onOk(true) runs, so the callback can read the new
                    // data.
                    mLunchRewardBeans.value = it.data
                    onOk(true)
                } else {
                    ToastUtils.showShort(it.msg)
                    onOk(false)
                }
            }
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
                onOk(false)

            }
        }

    }

    fun getLunchTimeList() {
        viewModelScope.launch {
            val result = runCatching {
                // The request is sent with an empty parameter map.
                val map = HashMap<String, String>()
                apiLib.getEatList(map)
            }
            result.getOrNull()?.let {
                if (it.code == 200) {
                    mLunchBeans.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun receiveReward(type: String) {
        // This coroutine runs on the context returned by CoroutineDispatchers.io() rather than the
        // default main dispatcher, so the result is published with postValue, which is safe from
        // any thread; setValue would throw off the main thread.
        viewModelScope.launch(CoroutineDispatchers.io()) {
            val result = runCatching {
                apiLib.addEatInfo(
                    hashMapOf(
                        "type" to type
                    )
                )
            }
            result.getOrNull()?.let {
                if (it.code == 200) {
                    // The type argument is the request's only parameter.
                    mRewardBeans.postValue(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            if (result.isFailure) {
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }

    }
}
