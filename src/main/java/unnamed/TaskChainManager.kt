package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.welveno.startover_lib.redpacket.dialog.NewUserRedPacketDialog
import com.welveno.startover_lib.taskchain.TaskType

/** The app's start-up tasks, each shown until it has finished: the red packet's is the new-user packet. */
class TaskChainManager private constructor() {
    /** Shows on [activity] the red-packet task unless it has finished. */
    fun start(activity: FragmentActivity) {
        // The key is the prefix plus the task type as text. An unset key reads false, so a fresh
        // install shows the dialog.
        if (!MMKV.defaultMMKV().decodeBool(KEY + TaskType.RED_PACKET)) NewUserRedPacketDialog.show(activity)
    }

    /** A task's [dialog] closes; with [finish] the task ends there, else it goes on in the page it opens. */
    fun handle(view: View, dialog: DialogFragment, type: TaskType, finish: Boolean) {
        // Without finish nothing is saved, and the task stays unfinished for the next start.
        if (finish) finishTask(type)
    }

    fun finishTask(type: TaskType) {
        MMKV.defaultMMKV().encode(KEY + type, true)
    }

    companion object {
        private const val KEY = "task_finished_"
        private val instance = TaskChainManager()

        fun getInstance() = instance
    }
}
