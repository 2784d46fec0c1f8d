package adapters

import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeTabsFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.QrCodeManualFragment
import galdenia.mtel.loyalty.fragment.tab_bar.home.TraditionManualFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ManualPagerAdapter(fragment: HomeTabsFragment) : FragmentStateAdapter(fragment) {

    /**
     * Built once per adapter to define the pages; createFragment makes a new one on each call. Position 0 is the QR code
     * manual and 1 the traditional one; any other position throws.
     */
    val fragments: List<Fragment> = listOf(
        QrCodeManualFragment(), TraditionManualFragment()
    )

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> QrCodeManualFragment()
        1 -> TraditionManualFragment()
        else -> fragments[position]
    }

}
