/*
 * Lets DiffUtil match campaigns by productCampaignId and treat a match as unchanged only when the
 * two items are equal as whole objects.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil

import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem

class CampaignDiffCallback : DiffUtil.ItemCallback<CampaignsItem>() {
    override fun areContentsTheSame(oldItem: CampaignsItem, newItem: CampaignsItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CampaignsItem, newItem: CampaignsItem): Boolean {
        return oldItem.productCampaignId == newItem.productCampaignId
    }
}
