/*
 * Describes a navigation target as a page code, URL, title and parameters, with Gson JSON names,
 * and is Parcelable so it can be passed through Android bundles.
 */
package galdenia.mtel.loyalty.model.page_no

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Transfer(
    @SerializedName("page_no")
    val pageNo: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("act_id")
    val actId: Int = 0,
    @SerializedName("inv_period")
    val invPeriod: String = "",
    @SerializedName("guess_id")
    val guessId: String = "",
    @SerializedName("str_param")
    val strParam: String = "",
) : Parcelable {

    /**
     * The match is exact and case-sensitive, so an empty or lowercase "e02" code returns false.
     */
    fun isTransferPageE02(): Boolean {
        return this.pageNo == "E02"
    }
}
