package galdenia.mtel.loyalty.model.store

import com.google.gson.annotations.SerializedName as b_2

/**
 * phone is a String, so leading zeros and symbols are kept as sent.
 */
data class StoreOpenUserInfo(
        @b_2("name")   val name: String,
        @b_2("phone")  val phone: String
)
