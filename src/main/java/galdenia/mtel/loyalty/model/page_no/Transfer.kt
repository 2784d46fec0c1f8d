package galdenia.mtel.loyalty.model.page_no

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Parcelize writes every constructor property into the parcel.
 */
@Parcelize
data class Transfer(
    @JsonKey("page_no")
    val pageNo: String = "",
    @JsonKey("url")
    val url: String = "",
    @JsonKey("title")
    val title: String = "",
    @JsonKey("act_id")
    val actId: Int = 0,
    @JsonKey("inv_period")
    val invPeriod: String = "",
    @JsonKey("guess_id")
    val guessId: String = "",
    @JsonKey("str_param")
    val strParam: String = "",
) : Parcelable {

    /**
     * Exact, case-sensitive match, so "e02" or a padded value returns false.
     */
    fun isTransferPageE02(): Boolean {
        return this.pageNo == "E02"
    }
}
