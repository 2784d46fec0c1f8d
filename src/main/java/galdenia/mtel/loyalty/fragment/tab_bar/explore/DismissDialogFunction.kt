/*
 * Function that dismisses the AlertDialog passed to it. Any other argument throws
 * ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog

class DismissDialogFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        (p1 as AlertDialog).dismiss()
    }
}
