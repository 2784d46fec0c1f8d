package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName as b_2

/**
 * Filled from the freshchatConf entry of CheckOfflineInfo.
 */
data class FreshChatConfigInfo(
    @b_2("appId") val appId: String,
    @b_2("appPrivateKey") val appPrivateKey: String,
    @b_2("domainName") val domainName: String
)
