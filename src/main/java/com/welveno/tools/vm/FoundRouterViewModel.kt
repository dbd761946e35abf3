/*
 * Publishes a fixed ten-row router list through LiveData each time getData is called. Each row
 * pairs a drawable resource with a name, a float and a score string.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData

import com.welveno.tools.R
import com.welveno.tools.adapter.FoundRouterSpModel
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel

class FoundRouterViewModel : BaseViewModel<BaseRepository<*>>() {

    var foundRouterLiveData = MutableLiveData<ArrayList<FoundRouterSpModel>>()

    fun getData(){
        val routerList = arrayListOf<FoundRouterSpModel>()

        // The first two rows use 4f and the other eight use 3.5f. The float and the score string
        // are separate literals, so changing one never updates the other.
        routerList.add(FoundRouterSpModel(R.drawable.ic_router1,"鲲鹏无限",4f,"8.75分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router2,"小米",4f,"8.15分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router3,"华硕",3.5f,"7.28分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router4,"捷稀",3.5f,"7.77分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router5,"水星",3.5f,"7.29分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router6,"腾达",3.5f,"7.06分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router7,"斐讯",3.5f,"7.04分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router8,"迅捷",3.5f,"7.02分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router9,"中兴",3.5f,"7.00分"))
        routerList.add(FoundRouterSpModel(R.drawable.ic_router10,"蜂联",3.5f,"6.09分"))

        // Each call publishes a brand-new list built from the same literals, so calling getData
        // twice gives observers equal contents in separate objects. This must run on the main
        // thread because setValue is used.
        foundRouterLiveData.value = routerList
    }
}
