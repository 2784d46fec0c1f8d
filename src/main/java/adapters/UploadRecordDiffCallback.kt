/*
 * Lets DiffUtil compare upload records. Two records are the same item when their productCampaignId
 * matches, and unchanged only when equals() holds. A record with the same id but unequal contents
 * is therefore reported as changed.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData

class UploadRecordDiffCallback : DiffUtil.ItemCallback<UploadRecordData>()
{
                    override fun areItemsTheSame(
                        oldItem: UploadRecordData,
                        newItem: UploadRecordData
                    ): Boolean
    {
                        return oldItem.productCampaignId == newItem.productCampaignId
                    }

                    override fun areContentsTheSame(
                        oldItem: UploadRecordData,
                        newItem: UploadRecordData
                    ): Boolean
    {
                        return oldItem == newItem
                    }
}
