package com.welveno.startover_lib.redpacket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The red-packet dialogs' base: shows layout [layoutId] and hands its views to [onBindView] with the manager it was made for. */
abstract class QQClearDialog : DialogFragment {
    private var layoutId = 0
    private var manager: FragmentManager? = null

    /**
     * The no-argument constructor lets the system recreate the dialog. Made that way, it has
     * layoutId 0 and a null manager.
     */
    constructor()

    constructor(layoutId: Int, fm: FragmentManager) {
        this.layoutId = layoutId
        this.manager = fm
    }

    abstract fun onBindView(viewLayout: View, fragmentManager: FragmentManager?)

    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    /**
     * Hands over the manager given at construction, which is null when the no-argument constructor
     * was used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onBindView(view, manager)
}
