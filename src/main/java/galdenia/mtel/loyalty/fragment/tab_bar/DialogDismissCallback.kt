/*
 * Dispatches on kind between two callbacks. Kind 0 is a click on the home screen that closes the
 * monster center only while its close icon is visible. Other kinds handle an error on a
 * MainActionDialog by showing it, clearing the view model's error and ending the requesting state.
 * The dialog is then dismissed whether or not an error arrived.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import databinding.FragmentNewHomeBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as handleError
import galdenia.mtel.loyalty.widgets.dialog.MainActionDialog

class DialogDismissCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any> {

    override operator fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            val b = first as FragmentNewHomeBinding
            val c = second as NewHomeFragment
            it as View
            if (b.ivMonsterCenterClose.visibility == View.VISIBLE) {
                c.showMonsterCenter(false)
            }
            Unit
        }
        else -> {
            val b = first as MainActionDialog
            val c = second as MainViewModel
            if (it != null) {
                ((it as Exception).handleError(b.context, DismissDialogAction()))
                c._error.postValue(null)
                b.isRequesting = false
            }
            // This line also runs for a null value, so every delivery closes the dialog.
            b.dismiss()
            Unit
        }
    }
}
