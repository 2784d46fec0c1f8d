package app.popup

import android.content.Context
import android.widget.PopupWindow
import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentDialogAction

/**
 * A popup that keeps the action its confirm button runs; a holder without an action makes the
 * click a no-op.
 */
open class DialogHolder(context: Context) : PopupWindow(context) {
    @JvmField
    var action: FragmentDialogAction? = null
}
