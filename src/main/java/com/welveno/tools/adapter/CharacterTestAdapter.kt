package com.welveno.tools.adapter

import android.annotation.SuppressLint
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.CharacterQuestion

/**
 * Each row is bound in onBindViewHolder, not convert; the last checked row's position and chosen
 * value are kept until nextCharacter records them.
 */
class CharacterTestAdapter(val list: ArrayList<CharacterQuestion>) : BaseQuickAdapter<CharacterQuestion, BaseViewHolder>(R.layout.item_charater_question) {
    private var checkPosition = -1
    private var selectWord = ""
    private val options = StringBuffer()
    /**
     * Appends the current selection to the answer string, with a comma before it unless the
     * checked row is at position 0 or unset. With checkPosition 2 and selectWord "x" on "a", the
     * result is "a,x".
     */
    fun nextCharacter(){
        if (checkPosition>0){
            options.append(",")
        }
        options.append(selectWord)
    }

    /**
     * Returns every selection recorded so far as one comma-separated string, or empty if
     * nextCharacter was never called.
     */
    fun getSelectAnswer(): String {
        return options.toString()
    }

    fun getCheckPosition(): Int {
        return checkPosition
    }

    fun setCheckPosition(checkPosition: Int) {
        this.checkPosition = checkPosition
    }

    override fun convert(holder: BaseViewHolder, item: CharacterQuestion) {

    }

    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.setText(R.id.tv_title,item.q)
        holder.setText(R.id.rb_q_1,item.a)
        holder.setText(R.id.rb_q_2,item.b)
       val radioGroup = holder.itemView.findViewById<RadioGroup>(R.id.rg_group)
        // A recycled holder still shows the pick of the row it showed before: cleared with no
        // listener, so clearing records nothing.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.clearCheck()
        // The listener captures this bind's position and item, so a recycled holder records the
        // row it was last bound to.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            checkPosition =position
            selectWord = if (checkedId==R.id.rb_q_1){
                item.ia
            }else{
                item.ib
            }
        }
    }
}
