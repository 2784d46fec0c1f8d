/*
 * Dialog that pages through memory cards and reacts to page changes. The close and to-monster-days
 * texts appear only on the last page.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import adapters.CardPagerAdapter
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo

class MultiMemoryCardDialog(context: Context, isCancelable: Boolean) : BaseDialog(context, isCancelable), ViewPager.OnPageChangeListener {
    lateinit var cards: ArrayList<MultiMemoryCardInfo>
    lateinit var pagerAdapter: CardPagerAdapter
    lateinit var tabLayout: TabLayout
    lateinit var tvClose: TextView
    lateinit var tvToMonsterDays: TextView
    lateinit var callback: SyncTask

    /**
     * Example: with 3 cards, position 2 shows both texts, while positions 0 and 1 hide them.
     * INVISIBLE keeps their layout space. cards and both views must be set before the first page
     * event.
     */
    override fun onPageSelected(position: Int) {
        tvClose.visibility = if (position == cards.size - 1) View.VISIBLE else View.INVISIBLE
        tvToMonsterDays.visibility = if (position == cards.size - 1) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
