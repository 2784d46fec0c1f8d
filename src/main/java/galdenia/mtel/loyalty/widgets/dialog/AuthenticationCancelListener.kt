package galdenia.mtel.loyalty.widgets.dialog

import android.app.Dialog
import android.view.View

/** A cancel button: closes its dialog without acting. */
class AuthenticationCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
