/*
 * Routes one callback by kind. Kind 0 pins a widget on PhoneBarcode3Fragment with an Int argument
 * and returns that result, and any other kind dismisses a CorrectProductInfoDialogFragment and
 * returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.widgets.dialog.CorrectProductInfoDialogFragment

class DispatchingCallback(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val f = fragment as PhoneBarcode3Fragment
                // A null or non-Int argument fails these casts.
                val obj = arg as Int?
                PhoneBarcode3Fragment.pinWidget(f, obj as Int)
            }
            else -> {
                val f = fragment as CorrectProductInfoDialogFragment
                arg as View
                f.dismiss()
                Unit
            }
        }
    }
}
