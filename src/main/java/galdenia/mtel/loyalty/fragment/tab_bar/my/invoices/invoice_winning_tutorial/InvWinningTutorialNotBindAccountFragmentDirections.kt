/*
 * Gives the not-bound tutorial page its one way out, an argument-free navigation action, which
 * callers get from the companion object because the class has a private constructor.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import galdenia.mtel.loyalty.R

/**
 * From the not-bound page to the help page.
 */
class InvWinningTutorialNotBindAccountFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections, so its arguments bundle is empty.
     */
    fun actionTutorialNotBindingFragmentToTutorialNotSureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorialNotBindingFragment_to_tutorialNotSureFragment)
  }
}
