package galdenia.mtel.loyalty.model.niq_barcode

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.io.File
import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("product_campaign_id")
    val productCampaignId: Int?,
    @SerializedName("member_upload_record_id")
    val memberUploadRecordId: Int?,
    @SerializedName("inv_id")
    val invId: Long?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("inv_date")
    val invDate: String?,
    @SerializedName("channel_name")
    val channelName: String?,
    val file: File?,
) {

    val daysAgo: String
        get() {
            val invDate = invDate?.trim()?.takeIf { it.isNotEmpty() } ?: return "${this.invDate.orEmpty()} "
            return try {
                val formatter = DateTimeFormatter.ofPattern("yyyy / MM / dd")
                val parsedDate = LocalDate.parse(invDate, formatter)
                val today = LocalDate.now()
                val days = ChronoUnit.DAYS.between(parsedDate, today).toInt()

                if (days > 0) "$days 天前" else "${this.invDate} "
            } catch (e: Exception) {
                e.toString()
                "${this.invDate} "
            }
        }

    val channelNameForDescription: String
        get() = if (channelName.isNullOrEmpty()) "" else "在$channelName"
}
