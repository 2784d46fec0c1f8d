/*
 * Handles clicks for two screens chosen by type. Type 0 opens a date picker for
 * EditInvoiceFragment that is limited to today, with EditInvoiceDateListener receiving the date.
 * Any other type moves a BookContentFragment's pager forward one page.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.DatePickerDialog2
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent.BookContentFragment
import java.util.Calendar

class PagerOrDateClickListener(private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (fragment as EditInvoiceFragment).run {
                    val cal = Calendar.getInstance()
                    val listener = EditInvoiceDateListener(fragment)
                    DatePickerDialog2(hostActivity, listener, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]).apply {
                        val picker = datePicker
                        // This screen uses DatePickerShowListener, not DatePickerShowListener2.
                        setOnShowListener(DatePickerShowListener(this@apply, fragment, picker))
                        // Setting maxDate to now blocks future dates.
                        picker.maxDate = System.currentTimeMillis()
                        show()
                    }
                }
            }
            else -> {
                (fragment as BookContentFragment).run {
                    // binding!! throws if the fragment's binding is null.
                    val viewPager = binding!!.vpBookPages
                    val adapter = viewPager.adapter
                    // advance unless the pager already sits at the item count
                    if (adapter == null || adapter.itemCount != viewPager.currentItem) {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }
            }
        }
    }
}
