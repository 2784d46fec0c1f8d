package galdenia.mtel.loyalty.model.message_center

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import galdenia.mtel.loyalty.model.page_no.Transfer
import kotlinx.parcelize.Parcelize

/**
 * Body of one channel message; which parts are shown depends on the message's content type.
 */
@Parcelize
data class MessageContent(
    @SerializedName("text") val text: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("button_text") val buttonText: String = "",
    @SerializedName("cta_objective") val ctaObjective: String = "",
    @SerializedName("cta_text") val ctaText: String = "",
    @SerializedName("solution_type") val solutionType: Int = 0,
    @SerializedName("card_image") val cardImage: String = "",
    @SerializedName("card_title") val cardTitle: String = "",
    @SerializedName("credit") val credit: Int = 0,
    @SerializedName("transfer") val transfer: Transfer = Transfer()
) : Parcelable
