/*
 * Click handler whose only action is to call onInvalidAction on the owner's listener, when one is
 * set.
 */
package adapters

import android.view.View

class ClickDismissListener(
    val owner: MessageAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.listener?.onInvalidAction()
    }
}
