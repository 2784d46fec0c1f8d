/*
 * Loads the monster's info, publishes it to two observers, and stores its id, grade and invoice
 * count in package-named shared preferences. The loading flag brackets the work.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.content.Context
import android.content.Context.MODE_PRIVATE

suspend fun HomeViewModel.getMonsterInfo(context: Context?) {
    mutableIsLoading.value = true
    val monsterInfo = homeRepository.getMonsterInfo()
    mutableMonsterGradeEvent.value = monsterInfo
    val monsterId = monsterInfo.monsterId
    // Each value is a separate edit, and all three writes are skipped when context is null.
    context?.getSharedPreferences(context.packageName, MODE_PRIVATE)
        ?.edit()?.putInt("MonsterId", monsterId)?.apply()
    val gradeId = monsterInfo.gradeId
    context?.getSharedPreferences(context.packageName, MODE_PRIVATE)
        ?.edit()?.putInt("grade_id", gradeId)?.apply()
    val invCount = monsterInfo.invCount
    context?.getSharedPreferences(context.packageName, MODE_PRIVATE)
        ?.edit()?.putInt("monster_inv_cnt", invCount)?.apply()
    // The same object already went to mutableMonsterGradeEvent above.
    mutableMonsterGrade.value = monsterInfo
    // Home draws the monster's background (its first animation's, as Home plays that one first).
    implementBackgroundUrl.value = monsterInfo.monsterAnimations?.firstOrNull()?.backgroundImg
    mutableIsLoading.value = false
}
