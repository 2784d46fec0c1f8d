package galdenia.mtel.loyalty.retrofit.api.gson.member.get_account_transfer_from_url

import com.google.gson.annotations.SerializedName

/**
 * Address of the account transfer form, opened in the browser.
 */
data class AccountTransferUrlInfo(
    @SerializedName("url") val url: String? = null
)
