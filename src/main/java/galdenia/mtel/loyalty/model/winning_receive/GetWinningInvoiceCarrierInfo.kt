/*
 * Carrier data read by Gson from snake_case JSON keys and passed between Android components as a
 * Parcelable.
 */
package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetWinningInvoiceCarrierInfo(

    @SerializedName("cell_no")
    var cellNo: String,

    @SerializedName("masked_card_encrypt")
    var maskedCardEncrypt: String,

    @SerializedName("card_no")
    var cardNo: String?=null,

 ): Parcelable {

    /**
     * True only when all three fields are non-empty; a null cardNo counts as incomplete, the same
     * as an empty one.
     */
    fun hasCompleteInfo():Boolean =
        this.cellNo.isNotEmpty() &&
        (this.cardNo?.isNotEmpty() ?: false) &&
        this.maskedCardEncrypt.isNotEmpty()

}
