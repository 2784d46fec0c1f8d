package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Element of AnimationListItemInfo.accessory, wrapping the single accessory_url string.
 */
data class AccessoryBean(
    @JsonField("accessory_url")val accessoryUrl: String
)
