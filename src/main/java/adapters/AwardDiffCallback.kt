/*
 * Tells list diffing how awards compare: both checks use whole-object equality, so an edited award
 * counts as one removed and one added.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.rotarylottery.Award

class AwardDiffCallback : DiffUtil.ItemCallback<Award>() {

    override fun areContentsTheSame(oldItem: Award, newItem: Award): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Award, newItem: Award): Boolean {
        return oldItem == newItem
    }
}
