/*
 * Shows a modal dialog with a title, optional text and header image, and one text field, and hands
 * the typed text back on confirm. newInstance packs every setting into the fragment arguments, and
 * onCreateDialog reads them back into fields, inflates the notice layout, wraps its views in
 * NoticeBindings and sets up each view. A text watcher keeps the counter, error, notice and
 * confirm-button state in step with the field. Confirm passes the text to the parent fragment or
 * activity listener, or else to ConfirmClickListener. onResume sizes the window to 90% of the
 * screen width.
 */
package app.barcodedialog

import android.view.View
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.databinding.NoticeBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.common.InputTypeMode
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.ImageTextView

class EditTextDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; the text watcher dereferences it with
     * !!, so it relies on being non-null while the views can still change.
     */
    internal var binding: NoticeBindings? = null
    private var title = ""
    private var picHead = 0
    private var content = ""
    private var hintString = ""
    /**
     * Starting text for the field; public, but read from the arguments again each time
     * onCreateDialog runs.
     */
    var oldString = ""
    /**
     * -1 (the default) or any value of 0 or less installs no length filter.
     */
    private var maxLength = -1
    private var showCounter = false
    private var notice = ""
    private var inputTypeMode = InputTypeMode.TEXT
    /**
     * Selects the watcher branch: "DIALOG_SCAN_BARCODE_EDIT" and "DIALOG_HAND_INPUT_BARCODE" get
     * barcode styling, and any other value gets confirm-button enabling.
     */
    var dialogType = ""
    private var confirmButtonText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.apply {
            title = getString("TITLE", "")
            content = getString("CONTENT", "")

            picHead = getInt("PIC_HEAD", 0)
            hintString = getString("HINT_STRING", "")
            oldString = getString("OLD_STRING", "")
            maxLength = getInt("MAX_LENGTH", -1)
            showCounter = getBoolean("IS_SHOW_COUNTER")
            notice = getString("NOTICE", "")
            inputTypeMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and later use the typed lookup. Older releases cast the untyped
                    // result. Both fall back to TEXT when the key is missing or holds another
                    // type.
                    getSerializable("INPUT_TYPE_MODE", InputTypeMode::class.java) ?: InputTypeMode.TEXT
                } else {
                    (getSerializable("INPUT_TYPE_MODE") as? InputTypeMode) ?: InputTypeMode.TEXT
                }
            dialogType = getString("DIALOG_TYPE", "")
            // newInstance always stores this key, "" by default, so this fallback only applies
            // when the arguments came from elsewhere; the empty case is handled where the button
            // text is set.
            confirmButtonText = getString("ON_CONFIRM_BTN_TEXT") ?: getString(R.string.finish_s)
        }

        val view = layoutInflater.inflate(R.layout.notice, null, false)

        // Builds the exception for a missing child view, naming its resource so the failing ID
        // shows in the stack trace.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Bind the required child views; a missing one fails with its resource name
        val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.notice_btn_cancel) as Button? ?: throw missingView(R.id.notice_btn_cancel)
        val btnConfirm = ViewBindings.findChildViewById<View>(view, R.id.notice_btn_confirm) as Button? ?: throw missingView(R.id.notice_btn_confirm)
        // Looked up only to make sure the layout contains it; the result is thrown away.
        ViewBindings.findChildViewById<View>(view, R.id.cl_notice) as LinearLayout? ?: throw missingView(R.id.cl_notice)
        val editText = ViewBindings.findChildViewById<View>(view, R.id.notice_edit_text) as EditText? ?: throw missingView(R.id.notice_edit_text)
        val ivHead = ViewBindings.findChildViewById<View>(view, R.id.notice_iv_head) as ImageView? ?: throw missingView(R.id.notice_iv_head)
        val tvBarcodeErrorInput = ViewBindings.findChildViewById<View>(view, R.id.notice_tv_barcode_error_input) as TextView? ?: throw missingView(R.id.notice_tv_barcode_error_input)
        val tvContent = ViewBindings.findChildViewById<View>(view, R.id.notice_tv_content) as TextView? ?: throw missingView(R.id.notice_tv_content)
        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.notice_tv_title) as TextView? ?: throw missingView(R.id.notice_tv_title)
        val tvEdittextCounter = ViewBindings.findChildViewById<View>(view, R.id.notice_tv_edittext_counter) as TextView? ?: throw missingView(R.id.notice_tv_edittext_counter)
        val tvErrorMsg = ViewBindings.findChildViewById<View>(view, R.id.notice_tv_error_msg) as ImageTextView? ?: throw missingView(R.id.notice_tv_error_msg)
        val tvNotice = ViewBindings.findChildViewById<View>(view, R.id.tv_notice) as TextView? ?: throw missingView(R.id.tv_notice)

        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val viewBinding = NoticeBindings(
            view as ConstraintLayout, btnCancel, btnConfirm, editText, ivHead, tvBarcodeErrorInput,
            tvContent, tvTitle, tvEdittextCounter, tvErrorMsg, tvNotice
        )
        binding = viewBinding

        tvTitle.apply {
            this.text = title
            this.isVisible = title.isNotEmpty()
        }

        tvContent.apply {
            this.text = content
            this.isVisible = content.isNotEmpty()
        }

        ivHead.setImageResource(picHead)
        // A picHead of 0 means no header image, so the image view is hidden.
        ivHead.isVisible = picHead != 0

        editText.hint = hintString
        editText.inputType =
            when (inputTypeMode) {
                InputTypeMode.TEXT -> InputType.TYPE_CLASS_TEXT
                InputTypeMode.PHONE -> InputType.TYPE_CLASS_PHONE
                InputTypeMode.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                InputTypeMode.TEXT_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                InputTypeMode.NUMBER_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                InputTypeMode.NUMBER -> InputType.TYPE_CLASS_NUMBER
                InputTypeMode.MULTILINE -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }

        editText.apply {
            // Registered before setText(oldString), so it also runs once for the starting text. An
            // empty oldString starts non-barcode dialogs with a disabled grey confirm button.
            doAfterTextChanged {
                viewBinding.tvEdittextCounter.text =
                    getString(R.string.n_of_letters_s_integer, editText.text.length, maxLength)
                // Any edit hides the error message and shows the notice again if there is one,
                // clearing feedback from an earlier failed confirm.
                viewBinding.tvErrorMsg.isVisible = false
                viewBinding.tvNotice.isVisible = notice.isNotEmpty()
                if (dialogType != "DIALOG_SCAN_BARCODE_EDIT" &&
                    dialogType != "DIALOG_HAND_INPUT_BARCODE"
                ) {
                    val isEnabled = editText.text.isNotEmpty()
                    binding!!.btnConfirm.apply {
                        this.isEnabled = isEnabled
                        this.background =
                            ContextCompat.getDrawable(context,
                                if (isEnabled) R.drawable.btn_rounded_corner_bg_main_clr
                                else R.drawable.btn_rounded_corner_bg_grey6)
                    }
                } else {
                    editText.typeface =
                        Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    // Digits are spread out only while text is present, so the hint keeps normal
                    // spacing.
                    editText.letterSpacing = if (editText.text.isNotEmpty()) 0.2f else 0f
                    viewBinding.tvBarcodeErrorInput.isVisible = false
                    // Restores the normal field background and hides the barcode error, undoing
                    // any error state set elsewhere.
                    editText.setBackgroundResource(R.drawable.et_event_card_boder)
                }
            }

            if (maxLength > 0)
                // Set before setText so that oldString is cut to fit as well. With maxLength 10, a
                // 12-character oldString shows as its first 10 characters.
                this.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            this.setText(oldString)
        }

        tvEdittextCounter.isVisible = showCounter

        tvNotice.apply {
            this.text = notice
            this.isVisible = notice.isNotEmpty()
        }

        btnConfirm.apply {
            // Covers the "" that newInstance stores by default, so the button always has a label.
            this.text = confirmButtonText.ifEmpty { getString(R.string.finish_s) }
            // The parent fragment is asked first, then the activity; only the first one that
            // implements EditTextDialogListener gets the text. If neither does, ConfirmClickListener
            // posts the input to the parent (ON_CONFIRM_CLICK), which checks it and closes the dialog.
            this.setOnSafeClick {
                (this@EditTextDialogFragment.parentFragment as? EditTextDialogListener)?.apply {
                    onEditTextDialogConfirm(EditTextDialogDataClass(editText.text.toString()))
                } ?: (this@EditTextDialogFragment.activity as? EditTextDialogListener)?.apply {
                    onEditTextDialogConfirm(EditTextDialogDataClass(editText.text.toString()))
                } ?: return@setOnSafeClick ConfirmClickListener(this@EditTextDialogFragment, viewBinding).invoke(it)
                // Only reached when a listener took the text. The fallback branch returns from the
                // lambda early and skips this dismiss.
                this@EditTextDialogFragment.dismiss()
            }
        }

        btnCancel.apply {
            this.setOnClickListener {
                this@EditTextDialogFragment.dismiss()
            }
        }

        // The dialog uses FullScreenDialogTheme with the bound layout as its only content; the
        // confirm and cancel buttons come from the layout.
        return AlertDialog.Builder(requireContext(), R.style.FullScreenDialogTheme).setView(
            binding!!.root).create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the view tree is not held after the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.apply {
            // The width is set again on every resume. For example, a 1080 px wide screen gives
            // 1080 × 0.9 = 972 px, and the height wraps the content.
            this.setLayout((CommonUtils.getScreenWidth(context) * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            this.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        /**
         * Instantiates a new [EditTextDialogFragment] instance.
         */
        fun newInstance(
            title: String,
            content: String = "",
            @DrawableRes picHead: Int = 0,
            hintString: String,
            oldString: String = "",
            maxLength: Int = -1,
            showCounter: Boolean = false,
            notice: String = "",
            inputTypeMode: InputTypeMode = InputTypeMode.TEXT,
            editDialogType: String,
            onConfirmBtnText: String = "",
            ):
            EditTextDialogFragment {
            // Each parameter goes under the bundle key that onCreateDialog reads. Because the
            // values are fragment arguments, the system restores them if it recreates the
            // fragment.
            val fragment = EditTextDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("TITLE", title)
                putInt("PIC_HEAD", picHead)
                putString("CONTENT", content)
                putString("HINT_STRING", hintString)
                putString("OLD_STRING", oldString)
                putInt("MAX_LENGTH", maxLength)
                putBoolean("IS_SHOW_COUNTER", showCounter)
                putString("NOTICE", notice)
                putSerializable("INPUT_TYPE_MODE", inputTypeMode)
                putString("DIALOG_TYPE", editDialogType)
                putString("ON_CONFIRM_BTN_TEXT", onConfirmBtnText)
            }
            return fragment
        }

        val ALLOWED_CODES = setOf(8, 12, 13)
    }
}
