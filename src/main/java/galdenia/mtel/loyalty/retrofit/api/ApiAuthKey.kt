/*
 * Gson maps the JSON key apiSecretValue onto this single string property.
 */
package galdenia.mtel.loyalty.retrofit.api

import com.google.gson.annotations.SerializedName

data class ApiAuthKey(
    @SerializedName("apiSecretValue")
    val apiSecretValue: String
)
