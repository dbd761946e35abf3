/*
 * Wraps a CommonCloseDialog, created once in init, that lists StarInfo items in a four-column grid
 * and passes the checked item to listener on confirm; showDialog fills the adapter only while it
 * is empty, then shows the dialog.
 */
package com.welveno.tools.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.DialogConstellationAdapter
import com.welveno.tools.model.StarInfo
import com.welveno.tools.util.clickDelay
import java.util.ArrayList

class ConstellationCheckDialog(val context: Context) {
    private fun dp2px(dpValue: Float): Int {
        val density : Float = context.resources.displayMetrics.density
        // Rounds to nearest: 322 dp at density 2.75 gives 885.5 + 0.5, so 886 px.
        return (dpValue * density + 0.5f).toInt()
    }
    private var itemList: RecyclerView?=null
    private val manager: GridLayoutManager by lazy {
        GridLayoutManager(context,4).apply {
            orientation = GridLayoutManager.VERTICAL
        }
    }
    private var confirm:View?=null
    private val adapter : DialogConstellationAdapter by lazy {
        DialogConstellationAdapter(ArrayList())
    }

    private  lateinit var mDialog:CommonCloseDialog
    init {
        initDialog()
    }

    private fun initDialog(){
        mDialog = CommonCloseDialog(context)
            .apply {
                setCustomView(R.layout.dialog_constellation)
                // These views are found only because setCustomView has already inflated the
                // layout.
                itemList = contentView?.findViewById(R.id.must_dialog_constellation_rv)
                confirm = contentView?.findViewById(R.id.must_confirm_any)
                setWidth(dp2px(322f))
                setDialogTitle("选择星座")

                itemList?.layoutManager = manager
                itemList?.adapter = adapter
                confirm?.clickDelay {
                    // listener is read at click time, so it can be set after construction; with
                    // nothing checked the dialog closes without a callback.
                    adapter.getCheckItem()?.let {
                        listener?.onCheckStarInfo(it)
                    }
                    dismiss()
                }
                // Back press and outside touch cannot close it; only confirm or the close button
                // can.
                setCancelable(false)
            }
    }
    fun showDialog(list: ArrayList<StarInfo>){
        // Lists passed once the adapter holds data are ignored.
        if (adapter.isEmpty()){
            adapter.updateData(list)
        }
        mDialog.show()
    }

    var listener: ConfirmActionListener?=null
    interface ConfirmActionListener{
        fun onCheckStarInfo(starInfo: StarInfo)
    }
}
