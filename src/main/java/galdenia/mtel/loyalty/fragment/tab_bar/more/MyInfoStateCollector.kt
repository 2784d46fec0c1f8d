/*
 * Turns each non-null membership state into updates to the experience panel on the fragment's
 * binding, then clears the state in the view model. Only a state with both isGetExp and
 * isLevelUpAlready set is drawn here: background, avatar thumbnail, level title and progress bar.
 * Every other state goes straight to MoreV2Fragment.updateExpInfo. A level-up below the max level
 * also goes there, after the bar's max has been reset.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageWithCache
import galdenia.mtel.loyalty.model.membership_level.MyInfoCurrentState
import kotlinx.coroutines.flow.FlowCollector

class MyInfoStateCollector(
    private val fragment: MoreV2Fragment
) : FlowCollector<MyInfoCurrentState?> {


    override suspend fun emit(value: MyInfoCurrentState?) {
        value?.let { myInfoCurrentState ->
            if (myInfoCurrentState.isGetExp) {
                if (myInfoCurrentState.isLevelUpAlready) {
                    // Level Up Already
                    fragment.binding!!.apply {
                        expBackground.apply {
                            // The image is requested at expBackground's current width, read when
                            // this line runs.
                            loadImageWithCache(
                                fragment.requireContext(),
                                myInfoCurrentState.currentLevelBackground,
                                expBackground.width,
                                false
                            )
                        }
                        nicknameText.post(
                            AvatarThumbnailRunnable(binding = this,
                                currentState = myInfoCurrentState)
                        )
                        expLevelText.text = myInfoCurrentState.memLevelTitle
                        expProgress.apply {
                            // The new level's threshold becomes the bar's max before either branch
                            // runs.
                            max = myInfoCurrentState.currentLevelUpExp
                            when (myInfoCurrentState.currentIsMaxLevel) {
                                true -> {
                                    // At the max level, progress is set equal to max, so the bar
                                    // shows full.
                                    progress = myInfoCurrentState.currentLevelUpExp
                                    expText.text = fragment.getString(R.string.currently_highest_level)
                                }
                                false -> fragment.apply {
                                    MoreV2Fragment.updateExpInfo(this, myInfoCurrentState)
                                }
                            }
                        }
                    }
                } else {
                    // Level Up Not Happen Yet
                    fragment.apply {
                        MoreV2Fragment.updateExpInfo(this, myInfoCurrentState)
                    }
                }
            } else {
                fragment.apply {
                    MoreV2Fragment.updateExpInfo(this, myInfoCurrentState)
                }
            }
            // Setting the state to null makes the next emission null, and the let skips it, so a
            // handled state is not applied again.
            fragment.viewModel._myInfoCurrentStateFlow.value = null
        }
    }
}
