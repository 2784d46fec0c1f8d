package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetWinningInvoiceListItem(

    @b_2("inv_id")
    var invId: Long,

    @b_2("inv_num")
    var invNum: String,

    @b_2("inv_source")
    var invSource: Int,

    @b_2("won_prize_type")
    var wonPrizeType: Int,

    @b_2("inv_amt")
    var invAmount: Int,

    @b_2("first_item")
    var firstItem: String,

    @b_2("prize_amt")
    val prizeAmt: Long


): Parcelable {

    /**
     * Strictly above 1000, so a prizeAmt of exactly 1000 is not a big prize.
     */
    fun isBigPrize(): Boolean = prizeAmt > 1000

}
