/*
 * Routes a view click by an index fixed at construction. Index 0 logs a confirm event and
 * navigates from the camera step to the result screen. Any other index moves an onboarding dialog
 * back one page.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreOnboardingDialogFragment

class ConfirmClickHandler(
    private val fragment: Fragment,
    private val clickIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickIndex) {
            0 -> {
                val fragment0 = fragment as NIQCameraStepFragment

                SelectContentLogger.logSelectContent(
                    "barcode收集活動",
                    "拍照-確認送出"
                )
                // Passes no arguments and no nav options, so the action is used as the nav graph
                // defines it.
                fragment0.findNavController().navigate(R.id.action_NIQCamera_to_NIQResult, null, null)
            }

            else -> {
                val fragment0 = fragment as ExploreOnboardingDialogFragment
                val currentIndex = fragment0.currentIndex

                // The page index never drops below zero. At 0 nothing happens; at 2 it becomes 1
                // and that page is redrawn.
                if (currentIndex >= 1) {
                    fragment0.currentIndex -= 1
                    fragment0.showCurrentPage()
                }
            }
        }
    }
}
