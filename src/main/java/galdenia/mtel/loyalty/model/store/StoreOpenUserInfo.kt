/*
 * Holds one winner's name and phone, as Gson reads them from JSON.
 */
package galdenia.mtel.loyalty.model.store

import com.google.gson.annotations.SerializedName

data class StoreOpenUserInfo(
        @SerializedName("name")   val name: String,
        @SerializedName("phone")  val phone: String
)
