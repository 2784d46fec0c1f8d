/*
 * Diff rules for StageInfo lists: stages are the same item when gradeId matches and need no rebind
 * only when they are fully equal.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.monster_setting.StageInfo

class StageDiffCallback : DiffUtil.ItemCallback<StageInfo>() {
    override fun areContentsTheSame(oldItem: StageInfo, newItem: StageInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: StageInfo, newItem: StageInfo): Boolean {
        return oldItem.gradeId == newItem.gradeId
    }
}
