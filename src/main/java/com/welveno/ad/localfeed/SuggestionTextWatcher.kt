package com.welveno.ad.localfeed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Shows in [tvTip] how much of the suggestion box is used, e.g. "12/200". */
class SuggestionTextWatcher(private val tvTip: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Every character counts, spaces included; 200 is only displayed here.
        tvTip.text = "${s.length}/200"
    }
}
