/*
 * Parcelable, Gson-mapped record of one upload with its product, review state and reward list;
 * getAwardsFullContent renders the rewards as one display line, and the companion holds the review
 * status codes 0, 1 and 2.
 */
package galdenia.mtel.loyalty.model.niq_barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UploadRecordData(
    @SerializedName("offset") val offset: Int,
    @SerializedName("upload_time") val uploadTime: String,
    @SerializedName("product_campaign_id") val productCampaignId: Int,
    @SerializedName("product_name") val productName: String,
    @SerializedName("review_status") val reviewStatus: Int,
    @SerializedName("manual_review") val manualReview: Boolean = false,
    @SerializedName("rewards") val rewards: List<RecordsAwardsItem>,
) : Parcelable {

    /**
     * Appends "name x quantity" for each reward and puts 、 between entries but not after the last
     * one; an empty list yields "". Example: reward A with quantity 2 and reward B with quantity 1
     * give "A x 2、B x 1".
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
