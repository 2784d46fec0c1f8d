/*
 * Holds an action target that Gson reads from snake_case JSON keys, and turns it into an
 * FcmDestination through getFcmDestination.
 */
package galdenia.mtel.loyalty.model.carrier_apply

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import com.google.gson.annotations.SerializedName

data class ActTransfer(
    @SerializedName("page_no") val pageNo: String,

    @SerializedName("url") val url: String,

    @SerializedName("title") val title: String,

    @SerializedName("act_id") val actId: Int,

    @SerializedName("inv_period") val invPeriod: String,

    @SerializedName("str_param") val strParam: String
) {
    /**
     * Copies each field onto a new FcmDestination; this@ActTransfer is needed because inside apply
     * the receiver is the destination.
     */
    fun getFcmDestination(): FcmDestination {
        return FcmDestination().apply {
            setPage_no(this@ActTransfer.pageNo)
            setUrl(this@ActTransfer.url)
            setTitle(this@ActTransfer.title)
            setAct_id(this@ActTransfer.actId)
            setInv_period(this@ActTransfer.invPeriod)
            setStr_param(this@ActTransfer.strParam)
            // This payload carries no coin or guide ID, so both are set to 0.
            setCoin(0)
            setGuideID(0)
        }
    }
}
