package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.github.appintro.R

/**
 * Radio button that can be unselected by tapping it again while it is checked.
 */
class ToggleRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Refresh the view to update any custom drawable
        refreshDrawableState()
    }

    override fun toggle() {
        if (isChecked) {
            // If it's already checked, this click should CLEAR the selection of the parent RadioGroup.
            // We do this by calling clearCheck() on the parent.
            val parentGroup = parent
            // clearCheck leaves the whole group with no selection, so the group's own checked
            // state is cleared too, not just this button.
            if (parentGroup is RadioGroup) {
                parentGroup.clearCheck()
            } else {
                // If it's not in a RadioGroup, just uncheck it.
                isChecked = false
            }
        } else {
            // If it's not checked, perform the default toggle action (which checks it).
            super.toggle()
        }
    }
}
