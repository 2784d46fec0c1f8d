package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetWinningInvoiceCarrierInfo(

    @b_2("cell_no")
    var cellNo: String,

    @b_2("masked_card_encrypt")
    var maskedCardEncrypt: String,

    @b_2("card_no")
    var cardNo: String?=null,

 ): Parcelable {

    /**
     * A null or empty cardNo counts as incomplete, as does an empty cellNo or maskedCardEncrypt.
     */
    fun hasCompleteInfo():Boolean =
        this.cellNo.isNotEmpty() &&
        (this.cardNo?.isNotEmpty() ?: false) &&
        this.maskedCardEncrypt.isNotEmpty()

}
