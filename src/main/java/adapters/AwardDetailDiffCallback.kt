/*
 * Diff rules for AwardDetail lists: rows are the same item when awardId matches and need no rebind
 * only when the objects are equal.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail

class AwardDetailDiffCallback : DiffUtil.ItemCallback<AwardDetail>() {
    override fun areContentsTheSame(oldItem: AwardDetail, newItem: AwardDetail): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AwardDetail, newItem: AwardDetail): Boolean {
        return oldItem.awardId == newItem.awardId
    }
}
