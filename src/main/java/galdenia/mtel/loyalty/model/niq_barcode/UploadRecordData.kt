package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class UploadRecordData(
    @b_2("offset") val offset: Int,
    @b_2("upload_time") val uploadTime: String,
    @b_2("product_campaign_id") val productCampaignId: Int,
    @b_2("product_name") val productName: String,
    @b_2("review_status") val reviewStatus: Int,
    @b_2("manual_review") val manualReview: Boolean = false,
    @b_2("rewards") val rewards: List<RecordsAwardsItem>,
) : Parcelable {

    /**
     * Joins each reward as "name x quantity" with "、" between and none trailing, so an empty list
     * gives "". For example, A with 1 and B with 2 gives "A x 1、B x 2".
     */
    fun getAwardsFullContent(): String {
        var fullContent = ""
        if (rewards.isNotEmpty()) {
            for ((index, reward) in rewards.withIndex()) {
                fullContent = "$fullContent${reward.rewardDisplayName} x ${reward.quantity}"
                if (index != rewards.lastIndex) {
                    fullContent = "$fullContent、"
                }
            }
        }
        return fullContent
    }

    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_APPROVED = 1
        const val STATUS_REJECTED = 2
    }
}
