/*
 * Carries one wheel and its award list, filled by Gson and Parcelable, with checks on its play
 * count, its ID and whether its transition animation can run.
 */
package galdenia.mtel.loyalty.model.rotarylottery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetPlayableWheel(
        @SerializedName("wheel_id") val wheelId: Int,
        @SerializedName("wheel_name") val wheelName: String,
        @SerializedName("play_sequence") val playSequence: Int,
        @SerializedName("is_transition_play") val isTransitionPlay: Boolean,
        @SerializedName("transition_lottie_url") val transitionLottieUrl: String,
        @SerializedName("spin_lottie_url") val spinLottieUrl: String,
        @SerializedName("awards") val awardList: List<Award>
) : Parcelable {

    /**
     * A playSequence of 2 or more means more than one play, and exactly 1 means a single play; 0
     * or a negative value makes both checks false.
     */
    fun canPlayMoreWheel(): Boolean {
        return playSequence > 1
    }

    fun canPlayWheelOneTime(): Boolean {
        return playSequence == 1
    }

    /**
     * An ID of zero or below counts as no usable wheel.
     */
    fun wheelIdAvailable(): Boolean {
        return wheelId > 0
    }

    /**
     * Needs both the flag and a non-empty URL; a URL of only spaces still passes.
     */
    fun canPlayTransitionLottie(): Boolean {
        return (isTransitionPlay && transitionLottieUrl.isNotEmpty())
    }
}
