/*
 * Gson maps each JSON object carrying an accessory_url string into this class.
 */
package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName

data class AccessoryBean(
    @SerializedName("accessory_url")val accessoryUrl: String
)
