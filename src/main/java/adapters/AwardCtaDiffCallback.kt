/*
 * Lets DiffUtil match award CTAs by their step value, and treat two as unchanged only when
 * equals() holds between them.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.rotarylottery.AwardCta

class AwardCtaDiffCallback : DiffUtil.ItemCallback<AwardCta>() {
    override fun areItemsTheSame(oldItem: AwardCta, newItem: AwardCta): Boolean {
        return oldItem.step == newItem.step
    }

    override fun areContentsTheSame(oldItem: AwardCta, newItem: AwardCta): Boolean {
        return oldItem == newItem
    }
}
