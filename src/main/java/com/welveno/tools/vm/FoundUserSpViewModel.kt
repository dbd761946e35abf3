/*
 * Works like the city ranking view model but with seven rows per table: two string keys pick one
 * of four fixed tables, and getData publishes it through LiveData. The setters only store a key,
 * so getData must be called afterwards for observers to see the change. Keys are matched by exact
 * string equality. A value other than "宽带网络"/"移动网络" or "下载榜"/"上传榜" leaves the list empty, and that
 * empty list is still published.
 */
package com.welveno.tools.vm

import androidx.lifecycle.MutableLiveData

import com.welveno.tools.adapter.FoundUserSpModel
import com.welveno.tools.base.BaseRepository
import com.welveno.tools.base.BaseViewModel

class FoundUserSpViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Holds the last published table, which each getData call replaces with a new ArrayList
     * instead of appending to the old one.
     */
    var foundUserSpLiveData = MutableLiveData<ArrayList<FoundUserSpModel>>()
    /**
     * The defaults select the first branch, so a getData call before any setter shows the "宽带网络"
     * "下载榜" rows.
     */
    private var foundUserSpNet = "宽带网络"
    private var foundUserSpDlAndUp = "下载榜"

    fun setFoundUserSpNet(net: String){
        foundUserSpNet = net
    }

    fun setFoundUserSpDlAndUp(dlAndUp: String){
        foundUserSpDlAndUp = dlAndUp
    }

    fun getData(){
        // Each row is built from four strings in the order rank, value, then two labels. Rank runs
        // "1" to "7" in insertion order, and nothing here sorts by the value.
        val list = arrayListOf<FoundUserSpModel>()
        if(foundUserSpNet == "宽带网络"){
            if(foundUserSpDlAndUp == "下载榜"){
                list.add(FoundUserSpModel("1","1199.75","杭州","移动"))
                list.add(FoundUserSpModel("2","1199.41","运城","联通"))
                list.add(FoundUserSpModel("3","1199.15","衡水","电信"))
                list.add(FoundUserSpModel("4","1199.02","运城","联通"))
                list.add(FoundUserSpModel("5","1198.12","台州","移动"))
                list.add(FoundUserSpModel("6","1197.89","上海","联通"))
                list.add(FoundUserSpModel("7","1197.74","合肥","联通"))
            }else if(foundUserSpDlAndUp=="上传榜"){
                list.add(FoundUserSpModel("1","399.97","南昌","移动"))
                list.add(FoundUserSpModel("2","399.98","贺州","电信"))
                list.add(FoundUserSpModel("3","399.87","娄底","联通"))
                list.add(FoundUserSpModel("4","399.84","南京","联通"))
                list.add(FoundUserSpModel("5","399.77","北京","联通"))
                list.add(FoundUserSpModel("6","399.69","黄冈","电信"))
                list.add(FoundUserSpModel("7","1197.62","上海","电信"))
            }
        }else if(foundUserSpNet == "移动网络"){
            if(foundUserSpDlAndUp == "下载榜"){
                list.add(FoundUserSpModel("1","1133.61","宜昌","电信"))
                list.add(FoundUserSpModel("2","1128.29","杭州","移动"))
                list.add(FoundUserSpModel("3","1094.74","北京","移动"))
                list.add(FoundUserSpModel("4","1094.38","北京","电信"))
                list.add(FoundUserSpModel("5","1091.57","太原","移动"))
                list.add(FoundUserSpModel("6","1066.05","昆明","移动"))
                list.add(FoundUserSpModel("7","1051.51","广州","电信"))
            }else if(foundUserSpDlAndUp=="上传榜"){
                list.add(FoundUserSpModel("1","979.88","昆明","移动"))
                list.add(FoundUserSpModel("2","904.32","昆明","联通"))
                list.add(FoundUserSpModel("3","640.72","洛阳","电信"))
                list.add(FoundUserSpModel("4","623.39","福州","联通"))
                list.add(FoundUserSpModel("5","622.18","昆明","移动"))
                list.add(FoundUserSpModel("6","553.82","昆明","联通"))
                list.add(FoundUserSpModel("7","463.89","驻马店","联通"))
            }
        }
        // Publishing through value means setValue, which requires the main thread, so getData must
        // be called there.
        foundUserSpLiveData.value = list

    }

}
