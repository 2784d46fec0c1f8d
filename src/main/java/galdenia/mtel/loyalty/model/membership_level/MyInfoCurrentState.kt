/*
 * Bundles before and after experience, level-up flags and current level display data into one
 * object. Only isLevelUpAlready can change, through setLevelUpState.
 */
package galdenia.mtel.loyalty.model.membership_level

/**
 * 將經驗值的狀態都整合成一個單一物件
 */
data class MyInfoCurrentState(
    val isGetExp: Boolean,
    val isLevelUp: Boolean,
    var isLevelUpAlready: Boolean,
    val memLevelTitle: String,
    val beforeExp: Int,
    val beforeLevelUpExp: Int,
    val currentExp: Int,
    val currentLevelUpExp: Int,
    val currentLevelBackground: String,
    val currentThumbnail: String,
    val currentIsMaxLevel: Boolean
) {

    fun setLevelUpState(isLevelUpDisplayFinished: Boolean) {
        // Takes the passed value as is, so the flag can also go back to false.
        isLevelUpAlready = isLevelUpDisplayFinished
    }

}
