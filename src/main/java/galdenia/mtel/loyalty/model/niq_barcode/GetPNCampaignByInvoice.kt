/*
 * Wraps the campaigns array of the JSON response as a parcelable list of CampaignsItem entries.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class GetPNCampaignByInvoice(
    @SerializedName("campaigns")
    val campaigns: List<CampaignsItem>
) : Parcelable
