/*
 * Publishes a fixed six-row brand share table through LiveData whenever getData is called, and
 * keeps no other state between calls.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData

import com.welveno.tools.adapter.FoundRouterTimeSpModel
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel

class FoundRouterTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    var foundRouterTimeLiveData = MutableLiveData<ArrayList<FoundRouterTimeSpModel>>()


    fun getData(){
        val routerTimeList = arrayListOf<FoundRouterTimeSpModel>()
        // Each row carries its share twice, once as a float and once as display text. The six
        // floats sum to 100.00 (41.23 + 16.31 + 8.17 + 7.81 + 6.05 + 20.43 = 100.00), so editing
        // one row means changing both fields and rebalancing another row.
        routerTimeList.add(FoundRouterTimeSpModel("TP-link",41.23F,"41.23%"))
        routerTimeList.add(FoundRouterTimeSpModel("腾达",16.31F,"16.31%"))
        routerTimeList.add(FoundRouterTimeSpModel("水星",8.17F,"8.17%"))
        routerTimeList.add(FoundRouterTimeSpModel("华为",7.81F,"7.81%"))
        routerTimeList.add(FoundRouterTimeSpModel("迅捷",6.05F,"6.05%"))
        routerTimeList.add(FoundRouterTimeSpModel("其他",20.43F,"20.43%"))
        // LiveData.setValue requires the main thread, so getData must be called from there.
        foundRouterTimeLiveData.value = routerTimeList

    }
}
