/*
 * Lets carrier pages use EditTextView members as properties; each extension only forwards to an
 * EditTextView member or its inner EditText and keeps no state.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.text.method.TransformationMethod
import android.widget.EditText
import galdenia.mtel.loyalty.widgets.EditTextView
import listener.TextUpdateListener

// EditTextView writes its accessors as functions; the carrier pages read them as properties.

var EditTextView.content: String
    get() = getContent()
    set(value) = setContent(value)

var EditTextView.inputType: Int
    get() = getInputType()
    set(value) = setInputType(value)

val EditTextView.editText: EditText
    get() = getEditText()

val EditTextView.textLength: Int
    get() = getTextLength()

/**
 * Reads from the inner EditText but writes through EditTextView.setTransformationMethod, so the
 * two sides agree only if that setter applies the value to the same EditText.
 */
var EditTextView.transformationMethod: TransformationMethod?
    get() = getEditText().transformationMethod
    set(value) = setTransformationMethod(value)

fun EditTextView.setOnTextUpdateListener(listener: TextUpdateListener?) {
    onTextUpdateListener = listener
}
