package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so a no-argument constructor exists. The last two vars lack the
 * b_2 annotation the others carry and can be set after construction.
 */
data class MemberMembershipListInfoKt(
    @b_2("mem_membership_id")
    var memMembershipId: Int = 0,
    @b_2("mem_membership_name")
    val memMembershipName: String? = null,
    @b_2("mem_membership_card_no")
    val memMembershipCardNo: String? = null,
    @b_2("membership_id")
    val membershipId: Int = 0,
    @b_2("membership_img")
    val membershipImg: String? = null,
    @b_2("membership_background_img")
    val membershipBackgroundImg: String? = null,
    @b_2("barcode_symbology")
    val barcodeSymbology: Int = 0,
    @b_2("membership_type")
    val membershipType: String? = null,
    var memberShipCardBitmap: String? = null,
    var isExpended: Boolean = false,
)
