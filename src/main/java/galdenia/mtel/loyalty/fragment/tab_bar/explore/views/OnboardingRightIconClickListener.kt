package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger

/** Right-icon click listener for the onboarding dialog: logs a close-content event and closes the dialog. */
class OnboardingRightIconClickListener(
    private val dialog: ExploreOnboardingDialogFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        // Logging happens before closing, so the close-content name comes from the page the user
        // was on.
        SelectContentLogger.logSelectContent(
            tabName = "\u63a2\u7d22",
            contentName = dialog.pages[dialog.currentIndex].closeContent
        )
        dialog.dismiss()
    }
}
