package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data-class equality compares the whole campaigns list, element by element.
 */
@Parcelize
data class GetPNCampaignByInvoice(
    @b_2("campaigns")
    val campaigns: List<CampaignsItem>
) : Parcelable
