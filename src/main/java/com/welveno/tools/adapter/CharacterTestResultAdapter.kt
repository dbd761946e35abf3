/*
 * Binds each Characteristic row, given at construction, to two text fields: its title goes to the
 * subtitle and its content to the field below.
 */
package com.welveno.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.tools.R
import com.welveno.tools.model.Characteristic

class CharacterTestResultAdapter(val  list:ArrayList<Characteristic>): BaseQuickAdapter<Characteristic, BaseViewHolder>(R.layout.item_character_des,list) {
    override fun convert(holder: BaseViewHolder, t: Characteristic) {
       holder.setText(R.id.tv_subtitle,t.title)
        holder.setText(R.id.tv_content,t.content)
    }
}
