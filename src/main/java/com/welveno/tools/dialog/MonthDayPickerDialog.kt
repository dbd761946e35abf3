/*
 * A two-list birthday picker. Tapping a month stores it and refills the day list with that month's
 * length from DAYS. Tapping a day reports the month and day to the listener and closes the dialog.
 * The day list starts with 31 days, matching the initial month 1.
 */
package com.welveno.tools.dialog

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.activity.PickListener
import com.welveno.tools.adapter.PickerAdapter

/** Picks a birthday: a month from the left list, then a day of it from the right one. */
class MonthDayPickerDialog(activity: Activity) : CustomBaseDialog(activity) {
    private var listener: PickListener? = null
    private var month = 1
    private val days = PickerAdapter(isMonth = false)

    init {
        setContentView(R.layout.dialog_month_day_picker)
        findViewById<RecyclerView>(R.id.rv_month)!!.adapter = PickerAdapter(ArrayList((1..12).toList()), true).apply {
            setOnItemClickListener { _, _, position ->
                month = position + 1
                // position is 0-based: tapping the second row sets month 2 and shows days 1 to 29.
                days.setList((1..DAYS[position]).toList())
            }
        }
        days.setList((1..DAYS[0]).toList())
        findViewById<RecyclerView>(R.id.rv_day)!!.adapter = days.apply {
            setOnItemClickListener { _, _, position ->
                listener?.onPick(month, position + 1)
                dismiss()
            }
        }
    }

    fun setPickListener(listener: PickListener) {
        this.listener = listener
    }

    fun showDialog() = show()

    private companion object {
        // Day counts from January; February allows 29 in any year.
        val DAYS = intArrayOf(31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    }
}
