/*
 * On click, makes the feed's header layout visible again and scrolls the scroll view back to its
 * top.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import app.databinding.InvoiceFeedBinding2

class ScrollToTopListener(val binding: InvoiceFeedBinding2) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.headerLayout.root.apply {
            visibility = View.VISIBLE
            binding.scrollView.scrollTo(0, 0)
        }
    }
}
