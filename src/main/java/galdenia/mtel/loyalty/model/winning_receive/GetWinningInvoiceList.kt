package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class GetWinningInvoiceList(

    @b_2("invoice_list")
    var invoiceList: List<GetWinningInvoiceListItem>,

 ): Parcelable {

    /**
     * Strictly more than one, so an empty or single-item list gives false.
     */
    fun isWinMoreThanOne(): Boolean {
        return invoiceList.size > 1
    }
}
