/*
 * Like WinningDialogClickListener: any click calls the dialog's animateStage with its layout view
 * and stage 0.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

class WinningDialogLayoutClickListener(val dialog: WinningDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.animateStage(dialog.layoutView, 0)
    }
}
