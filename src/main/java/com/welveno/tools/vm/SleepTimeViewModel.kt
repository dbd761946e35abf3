/*
 * Fetches reward data from the API inside viewModelScope and publishes results to LiveData that
 * the UI observes. Each request runs in runCatching: a response code of 200 stores its data, any
 * other code shows the server message as a short toast, and a thrown exception shows a fixed retry
 * toast. The two requests share no state and need no call order.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.model.RedPacketCoinData
import com.welveno.tools.model.SleepRewardBean
import com.welveno.tools.net.getApiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch

class SleepTimeViewModel : BaseViewModel<BaseRepository<*>>() {
    val mSleepBean = MutableLiveData<SleepRewardBean>()

    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()

    fun getDoubleGold(doublePointSecret: String) {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, String>()
                // The secret is the only entry sent with this request.
                map.put("doublePointSecret", doublePointSecret)
                getApiLib().getDoubleCoin(map)
            }.onSuccess {
                if (it.code == 200) {
                    // viewModelScope runs on the main dispatcher, so value can be set directly
                    // rather than through postValue.
                    mRedPacketCoinData.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure { ToastUtils.showShort("网络请求失败，请重试") }
        }
    }

    fun getSleepTime() {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, String>()
                // The map stays empty, so this request sends no parameters of its own.
                getApiLib().getSleepSing(map)
            }.onSuccess {
                if (it.code == 200) {
                    mSleepBean.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure { ToastUtils.showShort("网络请求失败，请重试") }
        }
    }
}
