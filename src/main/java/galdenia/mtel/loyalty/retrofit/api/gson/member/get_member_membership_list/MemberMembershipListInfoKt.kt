package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists. The last two vars lack the
 * SerializedName annotation the others carry and can be set after construction.
 */
data class MemberMembershipListInfoKt(
    @SerializedName("mem_membership_id")
    var memMembershipId: Int = 0,
    @SerializedName("mem_membership_name")
    val memMembershipName: String? = null,
    @SerializedName("mem_membership_card_no")
    val memMembershipCardNo: String? = null,
    @SerializedName("membership_id")
    val membershipId: Int = 0,
    @SerializedName("membership_img")
    val membershipImg: String? = null,
    @SerializedName("membership_background_img")
    val membershipBackgroundImg: String? = null,
    @SerializedName("barcode_symbology")
    val barcodeSymbology: Int = 0,
    @SerializedName("membership_type")
    val membershipType: String? = null,
    var memberShipCardBitmap: String? = null,
    var isExpended: Boolean = false,
)
