package adapters

import androidx.recyclerview.widget.n_2
import galdenia.mtel.loyalty.model.rotarylottery.AwardDetail

class AwardDetailDiffCallback : n_2.e_2<AwardDetail>() {
    override fun a(oldItem: AwardDetail, newItem: AwardDetail): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: AwardDetail, newItem: AwardDetail): Boolean {
        // Items with the same awardId are treated as the same entry; a compares full equality.
        return oldItem.awardId == newItem.awardId
    }
}
