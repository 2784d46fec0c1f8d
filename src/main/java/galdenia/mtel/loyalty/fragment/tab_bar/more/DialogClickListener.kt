/*
 * On click, runs the popup's API action only when the selected gender differs from the original
 * one, and always dismisses the popup.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.view.View

class DialogClickListener(
        private val dialog: GenderPickerPopup
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.originGenderType != dialog.selectedGender) {
            dialog.apiAction(dialog.selectedGender)
        }
        dialog.dismiss()
    }
}
