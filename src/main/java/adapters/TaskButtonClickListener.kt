/*
 * Logs a taskClick event carrying the task title under groupTask, then hands task.buttonTransfer
 * to the owner's listener; each step is skipped when its owner field is null.
 */
package adapters

import android.view.View
import galdenia.mtel.loyalty.model.carrier_apply.TaskModule

class TaskButtonClickListener(
    private val owner: TaskModuleAdapter,
    private val task: TaskModule
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        owner.memberLogRepository?.logTargetEventWithScope("groupTask", event = "taskClick:${task.title}", sourceType = "", channelId = 1, sourceId = 0)
        owner.taskListener?.invoke(task.buttonTransfer)
    }
}
