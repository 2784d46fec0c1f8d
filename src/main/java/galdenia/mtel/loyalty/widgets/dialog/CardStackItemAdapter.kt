/*
 * Shows the dialog's confirm dialog, if any, then stops its countdown and pauses its presenter.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

class CardStackItemAdapter(val dialog: GuideMissionDialog2) : View.OnClickListener {

    override fun onClick(v: View) {
        val confirmDialog = dialog.confirmDialog
        if (confirmDialog != null) {
            confirmDialog.show()
            dialog.cancelCountDown()
            dialog.presenter?.pause()
        }
    }
}
