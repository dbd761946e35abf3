/*
 * Holds a ranking choice made of two string keys and publishes a fixed eight-row table for that
 * choice through LiveData. Callers set the keys with the two setters and then call getData,
 * because the setters alone change nothing that observers see. getData matches both keys by exact
 * string equality. Only the four pairings of "宽带网络" or "移动网络" with "下载榜" or "上传榜" produce rows,
 * and any other value publishes an empty list.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData

import com.welveno.tools.adapter.FoundCitySpModel
import com.welveno.tools.base.BaseViewModel

class FoundCitySpViewModel : BaseViewModel<com.welveno.tools.base.BaseRepository<*>>() {

    /**
     * Every getData call replaces the value with a newly built ArrayList and never edits the
     * previous one, so observers always receive a whole new table.
     */
    var foundCitySpLiveData = MutableLiveData<ArrayList<FoundCitySpModel>>()
    /**
     * Both keys start at the first branch's values, so calling getData before any setter publishes
     * the "宽带网络" / "下载榜" table.
     */
    private var foundCitySpNet = "宽带网络"
    private var foundCitySpDlAndUp = "下载榜"

    /**
     * This only stores the key and does not refresh the data, so getData must follow for the
     * change to reach observers.
     */
    fun setFoundCitySpNet(net: String){
        foundCitySpNet = net
    }

    fun setFoundCitySpDlAndUp(dlAndUp: String){
        foundCitySpDlAndUp = dlAndUp
    }

    /**
     * The outer test picks the table by network key and the inner test picks it by list key. Rows
     * go in with ranks "1" to "8", and the third string falls at each step, as in 118.67 followed
     * by 118.54.
     */
    fun getData(){
        val modelList = arrayListOf<FoundCitySpModel>()
        if(foundCitySpNet == "宽带网络"){
            if(foundCitySpDlAndUp == "下载榜"){
                modelList.add(FoundCitySpModel("1","山西","118.67"))
                modelList.add(FoundCitySpModel("2","辽宁","118.54"))
                modelList.add(FoundCitySpModel("3","吉林","116.97"))
                modelList.add(FoundCitySpModel("4","黑龙江","111.83"))
                modelList.add(FoundCitySpModel("5","上海","106.04"))
                modelList.add(FoundCitySpModel("6","福建","98.12"))
                modelList.add(FoundCitySpModel("7","浙江","96.83"))
                modelList.add(FoundCitySpModel("8","湖北","95.99"))
            }else if(foundCitySpDlAndUp=="上传榜"){
                modelList.add(FoundCitySpModel("1","内蒙古","65.8"))
                modelList.add(FoundCitySpModel("2","宁夏","60.76"))
                modelList.add(FoundCitySpModel("3","河北","57.09"))
                modelList.add(FoundCitySpModel("4","河南","55.76"))
                modelList.add(FoundCitySpModel("5","江西","54.58"))
                modelList.add(FoundCitySpModel("6","天津","53.53"))
                modelList.add(FoundCitySpModel("7","广西","51.71"))
                modelList.add(FoundCitySpModel("8","吉林","49.11"))
            }
        }else if(foundCitySpNet == "移动网络"){
            if(foundCitySpDlAndUp == "下载榜"){
                modelList.add(FoundCitySpModel("1","浙江","217.1"))
                modelList.add(FoundCitySpModel("2","山西","108.56"))
                modelList.add(FoundCitySpModel("3","江苏","102.59"))
                modelList.add(FoundCitySpModel("4","北京","95.07"))
                modelList.add(FoundCitySpModel("5","福建","93.8"))
                modelList.add(FoundCitySpModel("6","上海","87.08"))
                modelList.add(FoundCitySpModel("7","山东","79.53"))
                modelList.add(FoundCitySpModel("8","安徽","79.22"))
            }else if(foundCitySpDlAndUp=="上传榜"){
                modelList.add(FoundCitySpModel("1","天津","42.25"))
                modelList.add(FoundCitySpModel("2","浙江","41.47"))
                modelList.add(FoundCitySpModel("3","宁夏","38.34"))
                modelList.add(FoundCitySpModel("4","河南","37.99"))
                modelList.add(FoundCitySpModel("5","黑龙江","37.96"))
                modelList.add(FoundCitySpModel("6","山东","37.45"))
                modelList.add(FoundCitySpModel("7","河北","37.26"))
                modelList.add(FoundCitySpModel("8","山西","37.19"))
            }
        }
        // Setting value goes through LiveData.setValue, so this must run on the main thread. An
        // unmatched key pair arrives here with the list still empty and publishes it anyway.
        foundCitySpLiveData.value = modelList

    }

}
