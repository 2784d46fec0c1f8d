/*
 * Supplies a two-page pager whose first page is the not-yet-explored fragment and whose second is
 * the completion-record fragment.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQBarcodeMainFragment
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQCompletionRecordFragment
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQNotYetExploreFragment

class NiqBarcodePagerAdapter(fragment: NIQBarcodeMainFragment): FragmentStateAdapter(fragment) {
    /**
     * Both fragments are created once, together with the adapter, and createFragment returns these
     * same instances by index.
     */
    val fragments = listOf(
        NIQNotYetExploreFragment(),
        NIQCompletionRecordFragment()
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
