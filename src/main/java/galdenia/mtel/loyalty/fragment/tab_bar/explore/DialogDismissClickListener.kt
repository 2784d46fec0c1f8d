/*
 * Click listener that passes its stored AlertDialog to the MultiActionCallback on every click,
 * whichever view was clicked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog
import android.view.View
import galdenia.mtel.loyalty.fragment.niq_barcode.MultiActionCallback

class DialogDismissClickListener(private val action: MultiActionCallback, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        action.invoke(dialog)
    }
}
