/*
 * Syncs the arrows, page label and seek bar with the selected page; the label is one-based, so
 * position 0 shows 1.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.bookContent

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val fragment: BookContentFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.updateArrowVisibility(position)
        fragment.binding!!.apply {
            pageNumber.text = (position + 1).toString()
            seekBar.progress = position
        }
    }
}
