/*
 * Runs one of two actions chosen by state. State 0 treats the fragment as the profile page: it
 * force-dismisses profile completion and opens an FCM destination with page "E01". Any other state
 * treats the fragment as the level screen and data as MyExpInfo. The current level's index is
 * found first, each level item is then classified relative to it, and the resulting status list is
 * submitted to the adapter. Finally the list scrolls to the first NextLevel entry.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.MyLevelFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.membership_level.LevelStatus
import galdenia.mtel.loyalty.model.membership_level.MyExpInfo
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import app.explore.levels.ExpLevelDecoration

class MoreCallback(private val fragment: Fragment, private val state: Int) : (Any?) -> Unit {
    /** Invoke specified action. */
    override fun invoke(data: Any?) {
        when (state) {
            0 -> {
                (fragment as ProfilePageFragment).apply {
                    dismissProfileCompletion(true)

                    val fcmDestination = FcmDestination().apply {
                        page_no = "E01"
                    }
                    // The destination is opened only when the activity context is non-null;
                    // otherwise nothing is opened.
                    activityContext?.let { AppPrefs.openFcmDestination(it, 1, fcmDestination) }
                }
            }
            else -> {
                (fragment as MyLevelFragment).apply {
                    (data as MyExpInfo).let {
                        // Stays -1 when no item is current; then no position matches any of the
                        // first three branches, so every item becomes CompletedLevel.
                        var progressPosition = -1
                        val items = it.expLevelList
                        val levelStatusList = mutableListOf<LevelStatus>()

                        for ((position, expLevelItem) in items.withIndex()) {
                            if (expLevelItem.isCurrentLevel) {
                                progressPosition = position
                                break
                            }
                        }
                        /** The entry right before the current level is the next level to reach. */
                        for ((position, expLevelItem) in items.withIndex()) {
                            // Example with the current level at index 3: items 0 and 1 become
                            // IncompleteLevel, 2 becomes NextLevel with memExp, 3 becomes
                            // CurrentLevel, and 4 onward become CompletedLevel.
                            when {
                                position == progressPosition -> LevelStatus.CurrentLevel(expLevelItem)
                                position == progressPosition - 1 -> LevelStatus.NextLevel(
                                        it.memExp,
                                        expLevelItem
                                )
                                position < progressPosition && position != progressPosition - 1 -> LevelStatus.IncompleteLevel(
                                        expLevelItem
                                )
                                else -> LevelStatus.CompletedLevel(expLevelItem)
                            }.let {
                                levelStatusList.add(it)
                            }
                        }

                        /** Get recyclerview decoration. */
                        val decoration = ExpLevelDecoration(
                                it.memExp,
                                requireContext(),
                                items
                        )
                        // binding must be non-null here, or `!!` throws; the decoration gets
                        // memExp and the raw items, not the status list.
                        binding!!.rvLevel.addItemDecoration(decoration)

                        levelAdapter.submitList(levelStatusList)
                        // Remains -1 when the list has no NextLevel, for example when the current
                        // level is at index 0 or no level is current.
                        var nextLevelPosition = -1

                        // The labeled run lets return@breaking leave forEachIndexed at the first
                        // NextLevel, so later entries are not scanned.
                        run breaking@{
                            levelStatusList.forEachIndexed { position, levelStatus ->
                                if (levelStatus is LevelStatus.NextLevel) {
                                    nextLevelPosition = position
                                    return@breaking
                                }
                            }
                        }

                        binding!!.rvLevel.scrollToPosition(nextLevelPosition)
                    }
                }
            }
        }
    }
}
