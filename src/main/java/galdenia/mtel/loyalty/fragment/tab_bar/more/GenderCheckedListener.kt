/*
 * Maps the checked radio button to a one-letter gender code and stores it as the popup's selected
 * gender.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.widget.RadioGroup
import galdenia.mtel.loyalty.R

class GenderCheckedListener(
    private val dialog: GenderPickerPopup
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val gender: String

        // Any id other than the male or female button, including -1 when the group is cleared,
        // maps to "O".
        when (checkedId) {
            R.id.rb_gender_male -> gender = "M"
            R.id.rb_gender_female -> gender = "F"
            else -> gender = "O"
        }

        dialog.selectedGender = gender
    }

}
