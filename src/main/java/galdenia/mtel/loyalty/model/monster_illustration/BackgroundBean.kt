/*
 * Gson maps each JSON object carrying a background_url string into this class.
 */
package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName

data class BackgroundBean(
    @SerializedName("background_url")val backgroundUrl: String
)
