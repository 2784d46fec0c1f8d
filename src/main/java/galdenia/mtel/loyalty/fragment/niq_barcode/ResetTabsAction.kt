/*
 * Collapses the app bar with animation and selects the first tab, if the tab layout has one.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

class ResetTabsAction(
    private val fragment: NIQBarcodeMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.appBar.setExpanded(false, true)
        fragment.binding.tabLayout.getTabAt(0)?.select()
    }
}
