/*
 * Holds one voucher parsed by Gson from snake_case JSON keys, and can be handed between Android
 * components because it is Parcelable.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcel code from the constructor properties, so every field, including
 * nullable expireTime, is written and restored.
 */
@Parcelize
data class VoucherData(
    @SerializedName("award_id")
    val awardId: Int,
    @SerializedName("award_name")
    val awardName: String,
    @SerializedName("expire_time")
    val expireTime: String?,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("notice")
    val notice: String,
    @SerializedName("redeem_mode")
    val redeemMode: String,
    @SerializedName("tran_no")
    val tranNo: Long,
    @SerializedName("icon")
    val icon: String,
):Parcelable {
    /**
     * Possible values for icon, though the class does not restrict icon to them.
     */
    companion object {
        const val ICON_TYPE_NOTICE = "notice"
        const val ICON_TYPE_CLOCK = "clock"
    }
}
