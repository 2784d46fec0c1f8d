/*
 * Wraps a mode string that Gson reads from JSON. Each check is an exact, case-sensitive match, so
 * any other value makes all three checks false.
 */
package galdenia.mtel.loyalty.model.splash

import com.google.gson.annotations.SerializedName

data class AppModeSwitchInfo(
    @SerializedName("mode")  val mode: String
) {
    fun isNoneModeSwitch(): Boolean {
        return mode == "none"
    }

    fun isOfflineMode(): Boolean {
        return mode == "simple"
    }

    fun isToNormalMode(): Boolean {
        return mode == "normal"
    }
}
