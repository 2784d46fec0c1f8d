package adapters

import androidx.recyclerview.widget.n_2
import galdenia.mtel.loyalty.model.monster_setting.StageInfo

class StageDiffCallback : n_2.e_2<StageInfo>() {
    override fun a(oldItem: StageInfo, newItem: StageInfo): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: StageInfo, newItem: StageInfo): Boolean {
        // Stages are matched by gradeId; a compares full equality.
        return oldItem.gradeId == newItem.gradeId
    }
}
