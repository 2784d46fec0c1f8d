/*
 * Routes a click to one of several targets chosen by an integer type code. Code 0 dismisses an
 * AnimationDialog, 1 shows an EditInvoiceFragment loading dialog, 2 pages a BookContentFragment
 * back, and any other code dismisses a LottieDialog. target must be of the type its code expects,
 * or the cast throws.
 */
package app.badges

import android.view.View
import galdenia.mtel.loyalty.fragment.tab_bar.home.EditInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent.BookContentFragment
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog
import galdenia.mtel.loyalty.widgets.dialog.LottieDialog

internal class DispatchingClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as AnimationDialog).dismiss()
            }

            1 -> {
                val self = target as EditInvoiceFragment
                self.showLoadingDialog()
            }

            2 -> {
                val self = target as BookContentFragment
                val binding = self.binding
                val pager = binding!!.viewPager
                // Stops at the first page, so page 0 stays put instead of moving to -1.
                if (pager.currentItem != 0) {
                    pager.setCurrentItem(pager.currentItem - 1)
                }
            }

            else -> {
                (target as LottieDialog).dismiss()
            }
        }
    }
}
