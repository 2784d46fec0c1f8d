package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

/**
 * Click action of the upgrade dialog's "go to illustration" button (actionType = 1; host is
 * the UpgradeInfoDialog). The dialog's helper runs first when it is set, and the dialog is
 * dismissed either way.
 */
class GoIllustrationClickListener(@JvmField val host: Any?, @JvmField val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = host as UpgradeInfoDialog
        dialog.helper?.invoke()
        dialog.dismiss()
    }
}
