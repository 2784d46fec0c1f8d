/*
 * One invoice row parsed by Gson from snake_case JSON keys, made Parcelable for passing between
 * Android components.
 */
package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetWinningInvoiceListItem(

    @SerializedName("inv_id")
    var invId: Long,

    @SerializedName("inv_num")
    var invNum: String,

    @SerializedName("inv_source")
    var invSource: Int,

    @SerializedName("won_prize_type")
    var wonPrizeType: Int,

    @SerializedName("inv_amt")
    var invAmount: Int,

    @SerializedName("first_item")
    var firstItem: String,

    @SerializedName("prize_amt")
    val prizeAmt: Long


): Parcelable {

    /**
     * The comparison is strict, so a prizeAmt of exactly 1000 is not a big prize but 1001 is.
     */
    fun isBigPrize(): Boolean = prizeAmt > 1000

}
