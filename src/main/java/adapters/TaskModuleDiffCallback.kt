/*
 * Lets DiffUtil treat task modules with the same actId as one item, and redraw it only when the
 * two modules differ by equals.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.carrier_apply.TaskModule

class TaskModuleDiffCallback : DiffUtil.ItemCallback<TaskModule>() {
    override fun areItemsTheSame(oldItem: TaskModule, newItem: TaskModule): Boolean =
        oldItem.actId == newItem.actId

    override fun areContentsTheSame(oldItem: TaskModule, newItem: TaskModule): Boolean =
        oldItem == newItem
}
