/*
 * Holds a parcelable hook's icon word and text, and picks the icon drawable from the word.
 */
package galdenia.mtel.loyalty.model.explore

import android.os.Parcelable
import galdenia.mtel.loyalty.R
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ExploreHookInfo(
    @SerializedName("icon_word")
    val iconWord: String,
    @SerializedName("content")
    val content: String
): Parcelable {
    /**
     * An exact match selects the red-topped drawable; every other word gets the plain one.
     */
    fun getIconDrawableId(): Int {
        // 抽
        return if (iconWord == "\u62BD") {
            R.drawable.bg_explore_hook_red_top_white
        } else {
            R.drawable.bg_explore_hook_top_white
        }
    }
}
