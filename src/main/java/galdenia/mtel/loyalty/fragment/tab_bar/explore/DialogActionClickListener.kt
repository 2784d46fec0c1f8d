/*
 * Forwards a view click to a BarcodeCallbackDispatcher and hands it the captured dialog. The
 * dialog must be non-null by click time because it is force-unwrapped.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog
import android.view.View
import galdenia.mtel.loyalty.fragment.niq_barcode.BarcodeCallbackDispatcher

class DialogActionClickListener(
    private val action: BarcodeCallbackDispatcher,
    private val dialog: AlertDialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke(dialog!!)
    }
}
