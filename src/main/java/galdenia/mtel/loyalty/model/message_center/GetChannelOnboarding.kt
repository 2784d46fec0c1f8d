/*
 * Holds a channel's onboarding text, read by Gson from onboarding_text.
 */
package galdenia.mtel.loyalty.model.message_center

import com.google.gson.annotations.SerializedName

data class GetChannelOnboarding(
    @SerializedName("onboarding_text") val onBoardingText: String = ""
)
