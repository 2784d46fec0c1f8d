/*
 * Copies the checkbox state into the dialog's doNotShowAgain flag, which the dialog reports when
 * dismissed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

/** Checkbox listener for "do not show again". */
class DoNotShowAgainCheckedListener(
    private val dialog: ExploreOnboardingDialogFragment
) : android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        // Unchecking sets the flag back to false.
        dialog.doNotShowAgain = isChecked
    }
}
