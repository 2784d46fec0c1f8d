/*
 * Gson-mapped access and secret key pair decrypted from FetchEInvInfo's queue access.
 */
package galdenia.mtel.loyalty.model.einvoicesync

import com.google.gson.annotations.SerializedName

data class QueueAccessInfo(
    @SerializedName("accessKey")
    val accessKey: String,
    @SerializedName("secretKey")
    val secretKey: String,
)
