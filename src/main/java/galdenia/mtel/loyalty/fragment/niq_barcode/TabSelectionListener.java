/*
 * Forwards tab selection changes to the static NIQBarcodeMainFragment.updateTabSelection. It
 * passes true for a newly selected tab and false for the tab being left, and ignores reselection
 * and null tabs.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final NIQBarcodeMainFragment fragment;

    public TabSelectionListener(NIQBarcodeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            NIQBarcodeMainFragment.updateTabSelection(tab, true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            NIQBarcodeMainFragment.updateTabSelection(tab, false);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
