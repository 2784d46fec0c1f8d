/*
 * Jumps to the second tab: it expands the app bar, then selects tab index 1 and moves the pager to
 * page 1.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View

class NiqBarcodeTabClickListener (
    val fragment: NIQBarcodeMainFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.appBar.setExpanded(true)
        fragment.binding.tabLayout.getTabAt(1)?.select()
        fragment.binding.viewPager.setCurrentItem(1)
    }
}
