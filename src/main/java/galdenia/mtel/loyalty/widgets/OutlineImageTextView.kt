package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet

/** Outlined text with a compound icon, as the main screen's check-in button shows it. */
class OutlineImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : OutlineTextView(context, attrs, defStyleAttr)
