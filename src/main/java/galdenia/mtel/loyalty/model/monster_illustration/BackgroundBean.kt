package galdenia.mtel.loyalty.model.monster_illustration

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Element of AnimationListItemInfo.background, wrapping the single background_url string.
 */
data class BackgroundBean(
    @JsonField("background_url")val backgroundUrl: String
)
