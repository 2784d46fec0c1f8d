/*
 * Wraps the invoice list parsed by Gson from JSON, made Parcelable for passing between Android
 * components.
 */
package galdenia.mtel.loyalty.model.winning_receive

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetWinningInvoiceList(

    @SerializedName("invoice_list")
    var invoiceList: List<GetWinningInvoiceListItem>,

 ): Parcelable {

    /**
     * An empty or single-item list gives false.
     */
    fun isWinMoreThanOne(): Boolean {
        return invoiceList.size > 1
    }
}
