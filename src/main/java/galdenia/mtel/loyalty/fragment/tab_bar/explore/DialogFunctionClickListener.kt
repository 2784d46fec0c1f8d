/*
 * Forwards a click to a plain function that takes the dialog. If the dialog is null, the click
 * throws NullPointerException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog
import android.view.View

class DialogFunctionClickListener(
    private val action: (AlertDialog) -> Unit,
    private val dialog: AlertDialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke(dialog!!)
    }
}
