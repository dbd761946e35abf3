/*
 * Requests extra info for a project and client in a coroutine and, on success, replaces the
 * layout's rows with the returned list. The API is looked up through ServiceLocator once, on first
 * use.
 */
package com.welveno.android.extrainfo

import android.util.Log
import com.welveno.android.extrainfo.api.ExtraInfoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExtraInfoLayoutMediator(private val layout: ExtraInfoLayout) {

    /**
     * Resolution is deferred until the first request runs inside the launched coroutine, then
     * reused by later attach calls.
     */
    private val api: Lazy<ExtraInfoApi> = lazy {
        ServiceLocator.get().resolve(ExtraInfoApi::class.java)
    }

    /**
     * 请求附加信息，并自动进行展示
     */
    fun attach(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onItemClicked: (ExtraInfoLayout.ExtraInfo) -> Unit
    ) {
        // setExtraInfos changes views, so the given scope must dispatch on the main thread.
        scope.launch {
            val response = RequestHelper.safeRequest({
                api.value.fetchExtraInfo(projectId, appClient)
            })
            // On error the layout keeps whatever items it showed before; the error is logged.
            when (response) {
                is RequestResult.Success -> {
                    layout.setExtraInfos(response.data.list, onItemClicked)
                }
                is RequestResult.Error -> {
                    Log.w("ExtraInfoLayout", "error, code: ${response.error.code} , msg: ${response.error.msg}")
                }
            }
        }
    }
}
