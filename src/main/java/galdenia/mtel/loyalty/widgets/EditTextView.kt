/*
 * A compound input field inflated from EditTextBinding, with a title, a description, the editable
 * content, an underline, a length counter and an error line. init applies the styled attributes in
 * a set order, then routes the content's touch, focus and text-change events back through this
 * view. The focused flag, written on focus change, is read by onTouch to decide whether a tap
 * clears the text and by setErrorMessage to choose the underline colour. When cancelable is set, a
 * clear icon appears while the field is focused and holds text, and pressing in its area empties
 * the field.
 */
package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.EditTextBinding
import galdenia.mtel.loyalty.R
import listener.TextUpdateListener
import app.popup.EditTextWatcher

class EditTextView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnFocusChangeListener, View.OnTouchListener {

    private var focused = false
    private var maxLength = 0
    private var digits: String = ""
    private var cancelable: Boolean = false

    internal val binding: EditTextBinding
    var onTextUpdateListener: TextUpdateListener? = null

    init {
        binding = EditTextBinding.inflate(LayoutInflater.from(context), this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextView)
        // Must be read before setMaxLength, because setMaxLength uses cancelable to decide whether
        // the counter is visible.
        cancelable = attributes.getBoolean(0, false)
        setMaxLength(attributes.getInt(3, 0))
        setDescription(attributes.getString(1))
        setContent(attributes.getString(4))
        // Repeats the counter update because the content is set after setMaxLength. For example,
        // content "abc" with max 10 shows "3/10".
        if (maxLength > 0) binding.tvContentLength.text = getTextLength().toString() + "/" + maxLength
        setTitle(attributes.getString(6))
        setHint(attributes.getString(2))
        // Gravity defaults to NO_GRAVITY when the attribute is absent.
        setGravity(attributes.getInt(5, Gravity.NO_GRAVITY))
        attributes.recycle()

        val editText = binding.etContent
        editText.setOnTouchListener(this)
        editText.onFocusChangeListener = this
        editText.addTextChangedListener(EditTextWatcher(this, editText))
    }

    private fun setGravity(gravity: Int) {
        binding.etContent.gravity = gravity
    }

    private fun setHint(hint: String?) {
        binding.etContent.hint = hint
    }

    /**
     * A value of 0 or below adds no length filter and hides the counter. Counter visibility is
     * decided only here, from the current cancelable value.
     */
    private fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        if (maxLength > 0) {
            binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            binding.tvContentLength.text = binding.etContent.text.toString().length.toString() + "/" + maxLength
        }
        binding.tvContentLength.visibility = if (cancelable && maxLength > 0) View.VISIBLE else View.GONE
    }

    fun getMaxLength(): Int = maxLength

    fun getDigits(): String = digits

    fun isCancelable(): Boolean = cancelable

    fun getContent(): String {
        return binding.etContent.text.toString()
    }

    fun setContent(content: String?) {
        binding.etContent.setText(content)
    }

    fun getDescription(): String {
        return binding.tvDescription.text.toString()
    }

    fun setDescription(description: String?) {
        binding.tvDescription.text = description
        // Null or empty text hides the description. The same rule applies to the title in
        // setTitle.
        binding.tvDescription.visibility =
            if (description == null || description.length == 0) View.GONE else View.VISIBLE
    }

    fun getEditText(): EditText {
        return binding.etContent
    }

    fun getInputType(): Int {
        return binding.etContent.inputType
    }

    fun setInputType(type: Int) {
        binding.etContent.inputType = type
    }

    fun getTextLength(): Int {
        return binding.etContent.text.toString().length
    }

    fun getTitle(): String {
        return binding.tvTitle.text.toString()
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title == null || title.length == 0) View.GONE else View.VISIBLE
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /**
     * Only events from the content field are handled. The stored focus state feeds onTouch and
     * setErrorMessage.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view != null && view.id == R.id.et_content) {
            focused = hasFocus
            binding.vLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (hasFocus) R.color.login_primary else R.color.light_grey
                )
            )

            val editText = binding.etContent
            var cancelled: Drawable? = null
            // The clear icon is shown only when the field holds text, has focus and is cancelable.
            // Otherwise a null drawable removes it.
            if (editText.text.length > 0 && hasFocus && cancelable) {
                cancelled = this.getResources().getDrawable(R.drawable.ic_clear, null)
            }
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, cancelled, null)
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A press whose view-local X is at or past measuredWidth - totalPaddingRight (on the clear
        // icon or right of it) clears the text and consumes the event. Any other touch goes on to
        // the EditText.
        if (view != null && view.id == R.id.et_content && cancelable && focused && event != null && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() >= (view.getMeasuredWidth() - (view as EditText).getTotalPaddingRight())) {
            binding.etContent.setText("")
            return true
        }

        return false
    }

    /**
     * Only stored and returned by getDigits. This class applies no filter from it.
     */
    fun setDigits(regex: String) {
        digits = regex
    }

    /**
     * An empty message hides the error line and restores the focus colour: login_primary if
     * focused, otherwise light_grey. Any other message turns the underline red and shows the text.
     */
    fun setErrorMessage(errorMessage: String) {
        var colorId = R.color.light_grey
        if (errorMessage.length == 0) {
            colorId = if (focused) R.color.login_primary else R.color.light_grey
        } else {
            colorId = R.color.colorRed
        }

        val line = binding.vLine
        val errorMsg = binding.itvErrorMsg
        line.setBackgroundColor(ContextCompat.getColor(context, colorId))
        errorMsg.setText(errorMessage)
        errorMsg.visibility = if (errorMessage.length > 0) View.VISIBLE else View.GONE
    }

    fun setSelection(position: Int) {
        binding.etContent.setSelection(position)
    }

    fun setTransformationMethod(transformationMethod: TransformationMethod?) {
        binding.etContent.setTransformationMethod(transformationMethod)
    }
}
