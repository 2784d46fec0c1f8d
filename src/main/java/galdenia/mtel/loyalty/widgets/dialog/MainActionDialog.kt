package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context

/**
 * A home dialog whose main button sends a request; isRequesting is true while it is in flight, so
 * the button is not sent twice.
 */
class MainActionDialog(context: Context) : BaseDialog(context, false) {
    var isRequesting = false
}
