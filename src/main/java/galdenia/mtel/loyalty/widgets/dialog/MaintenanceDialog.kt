package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * Server-maintenance notice: a message and one confirm button. The caller sets the message text
 * and the confirm listener; the button carries this dialog as its tag so the listener closes it.
 */
class MaintenanceDialog(context: Context) : BaseDialog(context, false) {
    val messageView: TextView
    val confirmButton: Button?
    var confirmListener: ClickAction? = null
        set(value) {
            field = value
            confirmButton?.setOnClickListener(value)
        }

    init {
        inflateLayout(R.layout.dialog_maintenance)
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0)
        messageView = layoutView.findViewById(R.id.tv_message)
        confirmButton = layoutView.findViewById(R.id.button_ok)
        confirmButton?.tag = this
    }
}
