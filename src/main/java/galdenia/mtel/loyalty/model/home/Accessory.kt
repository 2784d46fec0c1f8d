/*
 * Gson maps a JSON object's accessory_url key onto this class.
 */
package galdenia.mtel.loyalty.model.home

import com.google.gson.annotations.SerializedName

data class Accessory(
    @SerializedName("accessory_url")
    val accessoryUrl: String
    )
