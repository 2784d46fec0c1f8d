/*
 * Gson-mapped chat configuration with app id, private key and domain, read from CheckOfflineInfo's
 * freshchatConf field.
 */
package galdenia.mtel.loyalty.model.offline

import com.google.gson.annotations.SerializedName

data class FreshChatConfigInfo(
    @SerializedName("appId") val appId: String,
    @SerializedName("appPrivateKey") val appPrivateKey: String,
    @SerializedName("domainName") val domainName: String
)
