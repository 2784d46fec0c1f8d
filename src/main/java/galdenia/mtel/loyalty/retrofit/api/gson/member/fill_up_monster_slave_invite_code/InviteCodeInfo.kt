package galdenia.mtel.loyalty.retrofit.api.gson.member.fill_up_monster_slave_invite_code

import com.google.gson.annotations.SerializedName

/**
 * Answer to filling in an invite code; message is shown to the member.
 */
data class InviteCodeInfo(
    @SerializedName("message") val message: String = ""
)
