/*
 * Shows a full-screen gender picker over an activity and reports the outcome through apiAction.
 * Construction binds the popup layout, preselects male or female from originGenderType and wires
 * the buttons; the close button reports null. showAtLocation dims the host window, and dismiss
 * brightens it again and drops the binding and window references, so binding is null after
 * dismiss.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import databinding.PopupGenderBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.ToggleRadioButton
import java.lang.ref.WeakReference

class GenderPickerPopup(activity: FragmentActivity,
                        val originGenderType: String,
                        val apiAction: SelectionOrBackCallback) : PopupWindow() {

    /**
     * Held weakly, so the popup alone does not keep the activity reachable.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    var binding: PopupGenderBinding? = null
    /**
     * Holds "M", "F" or "O" once init has run; the empty start value never survives construction.
     */
    var selectedGender: String? = ""
    /**
     * Captured in showAtLocation so that dismiss restores the same window; it is null until the
     * popup is shown.
     */
    var window: Window? = null

    init {

        selectedGender = ""

        val view = LayoutInflater.from(activityRef.get()).inflate(R.layout.popup_gender, null, false)
        // Id of the required child view being looked up; reported when it is missing
        var missingId = R.id.cl_gender_header
        var inflated: PopupGenderBinding? = null
        // Each required child is looked up in order, and missingId is advanced just before each
        // lookup. The thrown message therefore names the first absent id; for example, a layout
        // lacking rb_gender_male reports that id, and the group is never checked.
        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.cl_gender_header) as ConstraintLayout?) != null) {
            missingId = R.id.final_result_iv_close
            val close = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.final_result_iv_close) as ImageView?
            if (close != null) {
                missingId = R.id.rb_gender_female
                val female = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rb_gender_female) as ToggleRadioButton?
                if (female != null) {
                    missingId = R.id.rb_gender_male
                    val male = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rb_gender_male) as ToggleRadioButton?
                    if (male != null) {
                        missingId = R.id.rg_gender_group
                        val group = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rg_gender_group) as RadioGroup?
                        if (group != null) {
                            inflated = PopupGenderBinding(view as ConstraintLayout, close, female, male, group)
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflated
        contentView = inflated.root
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.PopupWindowAnimation

        binding?.apply {

            // Any code other than "M" or "F", including an empty string, starts with no button
            // checked and selectedGender set to "O".
            when (originGenderType) {
                "M" -> {

                    male.isChecked = true
                    selectedGender = "M"
                }
                "F" -> {
                    female.isChecked = true
                    selectedGender = "F"
                }
                else -> {
                    group.clearCheck()
                    selectedGender = "O"
                }
            }


            // A cleared group reports -1, which matches neither id, so the last recorded value is
            // kept.
            group.setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    R.id.rb_gender_male -> selectedGender = "M"
                    R.id.rb_gender_female -> selectedGender = "F"

                }


            }

            // A tap on a gender sends it once the group above has recorded it.
            female.setOnClickListener(DialogClickListener(this@GenderPickerPopup))
            male.setOnClickListener(DialogClickListener(this@GenderPickerPopup))

            // Dismissing first restores the window and nulls binding before apiAction receives
            // null.
            close.setOnClickListener {
                dismiss()
                apiAction.invoke(null)

            }
        }

    }

    /**
     * Sets alpha and dimAmount to 0.5 on the activity's window after the popup itself is shown; if
     * the activity has been collected, window stays null and nothing is dimmed.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        window = activityRef.get()?.window
        val lp = window?.attributes
        lp?.alpha = 0.5f
        lp?.dimAmount = 0.5f
        window?.attributes = lp

    }

    /**
     * Resets both values to 1.0, not to what they held before showing; if the popup was never
     * shown, window is null and only the binding is cleared.
     */
    override fun dismiss() {
        super.dismiss()
        val lp = window?.attributes
        lp?.alpha = 1.0f
        lp?.dimAmount = 1.0f
        window?.attributes = lp
        binding = null
        window = null

    }
}
