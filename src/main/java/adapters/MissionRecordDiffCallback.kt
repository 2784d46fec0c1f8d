/*
 * Matches mission records by tranNo, but never when the old tranNo is 0, so such records always
 * count as different rows and are rebound.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo

class MissionRecordDiffCallback : DiffUtil.ItemCallback<MissionRecordInfo>() {

    override fun areItemsTheSame(
        oldItem: MissionRecordInfo,
        newItem: MissionRecordInfo,
    ) = oldItem.tranNo != 0L && oldItem.tranNo == newItem.tranNo

    override fun areContentsTheSame(
        oldItem: MissionRecordInfo,
        newItem: MissionRecordInfo,
    ) = oldItem == newItem
}
