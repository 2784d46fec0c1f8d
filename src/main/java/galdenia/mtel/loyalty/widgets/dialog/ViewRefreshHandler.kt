/*
 * Calls requestGiveCoin on the dialog for message code 40. It returns false for every message, so
 * the Handler's own handleMessage still runs.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.os.Handler
import android.os.Message

class ViewRefreshHandler(val dialog: GuideMissionDialog2) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 40) {
            dialog.requestGiveCoin()
        }
        return false
    }
}
