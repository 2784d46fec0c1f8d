package galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class VoucherData(
    @b_2("award_id")
    val awardId: Int,
    @b_2("award_name")
    val awardName: String,
    @b_2("expire_time")
    val expireTime: String?,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("notice")
    val notice: String,
    @b_2("redeem_mode")
    val redeemMode: String,
    @b_2("tran_no")
    val tranNo: Long,
    @b_2("icon")
    val icon: String,
):Parcelable {
    companion object {
        const val ICON_TYPE_NOTICE = "notice"
        const val ICON_TYPE_CLOCK = "clock"
    }
}
