package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.view.View

/**
 * The final result page is the last step of the winning report, so its close button leaves the
 * report by finishing the host activity.
 */
class SpecialAreaCloseClickHandler(val fragment: InvWinningFinalResultFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.finishHostActivity()
    }
}
