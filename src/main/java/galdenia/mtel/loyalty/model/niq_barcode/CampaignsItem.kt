package galdenia.mtel.loyalty.model.niq_barcode

import android.content.Context
import android.os.Parcelable
import galdenia.mtel.loyalty.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * 購買活動
 */
@Parcelize
data class CampaignsItem(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("product_campaign_id")
    val productCampaignId: Int,
    @SerializedName("inv_time")
    val invTime: String,
    @SerializedName("is_complete_soon")
    val isCompleteSoon: Boolean,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("seller_name")
    val sellerName: String,
    @SerializedName("unit_price")
    val unitPrice: Int,
    @SerializedName("coin_quantity")
    val coinQuantity: Int,
): Parcelable {

    val daysAgo: Int
        get() {
            return try {
                val formatter = DateTimeFormatter.ofPattern("yyyy / MM / dd")
                val parsedDate = LocalDate.parse(invTime, formatter)
                val today = LocalDate.now()
                ChronoUnit.DAYS.between(parsedDate, today).toInt()
            } catch (e: Exception) {
                e.message
                0
            }
        }

    val purchaseMessage: String
        get() {
            val inputFormat = SimpleDateFormat("yyyy / MM / dd", Locale.getDefault())
            inputFormat.isLenient = false

            return try {
                val inputDate = inputFormat.parse(invTime)

                inputDate?.let {
                    val today = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    val inputDateCal = Calendar.getInstance().apply {
                        time = inputDate
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    val diffInDays = ((today.timeInMillis - inputDateCal.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
                    when (diffInDays) {
                        1 -> "您於昨天購買"
                        2 -> "您於前天購買"
                        else -> "您於 $invTime 購買"
                    }
                } ?: "您於 $invTime 購買"
            } catch (e: Exception) {
                e.message
                "您於 $invTime 購買"
            }
        }

    fun getTagMessage(context: Context): String {
        return when {
            isCompleteSoon -> context.getString(R.string.niq_check_point_modal_tag_well_recorded)
            daysAgo >= 14 -> context.getString(R.string.niq_check_point_modal_tag_overdate_upload)
            else -> ""
        }
    }
}
