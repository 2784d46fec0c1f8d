/*
 * Builds a full-screen, focusable PopupWindow that lists nine rule strings as bullets and bolds
 * one fixed phrase where it first appears. The constructor checks the layout's required children
 * and builds the binding. It then sets the size, animation and a transparent background, and wires
 * the confirm and close controls. showAtLocation caches the host Activity window and lowers its
 * alpha and dimAmount to 0.5. dismiss sets both back to 1.0 on that cached window.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import databinding.InstructionsPopupBinding
import galdenia.mtel.loyalty.R
import app.playback.MultiActionRunnable
import androidx.viewbinding.ViewBindings

class InstructionsPopup(val context: Context) : PopupWindow() {

    val binding: InstructionsPopupBinding

    /**
     * Set by showAtLocation. While it is null, dismiss skips restoring the window.
     */
    var window: Window? = null
    var dialog: ResetTabsAction? = null

    init {
        // Inflated with no parent, so the root's XML layout params are dropped and the
        // MATCH_PARENT size set below applies instead.
        val root = LayoutInflater.from(context).inflate(
            R.layout.instructions_popup,
            null,
            false
        )

        // Every required child must exist; the first missing one is reported by id.
        var missingId = R.id.instructions_popup_confirm_button
        var inflated: InstructionsPopupBinding? = null
        // The lookups are nested so missingId names the view being checked whenever one fails.
        // cl_limit, the guideline and both title views are only checked for presence and not kept.
        val confirmButton = ViewBindings.findChildViewById<View>(root, R.id.instructions_popup_confirm_button) as Button?
        if (confirmButton != null) {
            missingId = R.id.cl_limit
            if ((ViewBindings.findChildViewById<View>(root, R.id.cl_limit) as ConstraintLayout?) != null) {
                missingId = R.id.cl_root_info
                val container = ViewBindings.findChildViewById<View>(root, R.id.cl_root_info) as ConstraintLayout?
                if (container != null) {
                    missingId = R.id.instructions_popup_guideline
                    if ((ViewBindings.findChildViewById<View>(root, R.id.instructions_popup_guideline) as Guideline?) != null) {
                        missingId = R.id.winning_list_confirm
                        val closeIcon = ViewBindings.findChildViewById<View>(root, R.id.winning_list_confirm) as ImageView?
                        if (closeIcon != null) {
                            // The cast comes after five children are found, so a root of another
                            // type throws ClassCastException rather than the missing-view message.
                            val rootLayout = root as ConstraintLayout
                            missingId = R.id.instructions_popup_instructions_text
                            val instructionsText = ViewBindings.findChildViewById<View>(root, R.id.instructions_popup_instructions_text) as TextView?
                            if (instructionsText != null) {
                                missingId = R.id.instructions_popup_rule_title
                                if ((ViewBindings.findChildViewById<View>(root, R.id.instructions_popup_rule_title) as TextView?) != null) {
                                    missingId = R.id.tv_popup_title
                                    if ((ViewBindings.findChildViewById<View>(root, R.id.tv_popup_title) as TextView?) != null) {
                                        inflated = InstructionsPopupBinding(
                                            rootLayout,
                                            confirmButton,
                                            container,
                                            closeIcon,
                                            instructionsText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except tv_popup_title, inflated stays null, missingId
        // is tv_popup_title, and its resource name ends the message.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )

        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable, so the popup takes key input and the back key dismisses it.
        isFocusable = true

        animationStyle = R.style.EarthquakeAnimation
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))

        // post defers the runnable to a later pass of the UI thread's message loop, after this
        // constructor returns.
        binding.container.post(MultiActionRunnable(1, binding, this))

        val instructions = listOf(
            context.getString(R.string.ne_barcode_rule1),
            context.getString(R.string.ne_barcode_rule2),
            context.getString(R.string.ne_barcode_rule3),
            context.getString(R.string.ne_barcode_rule4),
            context.getString(R.string.ne_barcode_rule5),
            context.getString(R.string.ne_barcode_rule6),
            context.getString(R.string.ne_barcode_rule7),
            context.getString(R.string.ne_barcode_rule8),
            context.getString(R.string.ne_barcode_rule9)
        )

        val builder = SpannableStringBuilder()
        // Each bullet span covers only its own rule. The newline is appended outside the span and
        // skipped after the last item, so nine rules give nine lines with no trailing break.
        instructions.forEachIndexed { index, text ->
            val start = builder.length
            builder.append(text)
            builder.setSpan(BulletSpan(20), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (index != instructions.lastIndex) {
                builder.append("\n")
            }
        }
        val boldText = "一模一樣"
        // Only the first match in the joined text is bolded. With no match, start is -1 and
        // nothing is styled.
        val start = builder.indexOf(boldText)
        if (start != -1) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + boldText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.instructionsText.text = builder

        binding.confirmButton.setOnClickListener(BottomSheetClickListener2(this))

        // Calls the overridden dismiss, so the window's alpha is restored as well.
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    /**
     * Restores alpha and dimAmount to 1.0 on the cached window. Reassigning attributes is what
     * applies the change.
     */
    override fun dismiss() {
        super.dismiss()
        window?.attributes?.apply {
            alpha = 1.0f
            dimAmount = 1.0f
        }?.run {
            window?.attributes = this
        }
    }

    /**
     * Only this show path lowers the window's alpha, because the other show methods are not
     * overridden. A non-Activity context makes the cast throw while the popup is already on
     * screen.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        window = (context as Activity).window
        window?.attributes?.apply {
            alpha = 0.5f
            dimAmount = 0.5f
        }?.run {
            window?.attributes = this
        }
    }
}
