/*
 * Collapses the app bar with animation and moves both the tab strip and the view pager to the
 * second page, index 1.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentNiqBarcodeBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTabAction implements Function0<Unit> {
    public final FragmentNiqBarcodeBinding binding;
    public final ViewPager2 viewPager;

    public SelectTabAction(FragmentNiqBarcodeBinding binding, ViewPager2 viewPager) {
        this.binding = binding;
        this.viewPager = viewPager;
    }

    @Override
    public final Unit invoke() {
        this.binding.appBarLayout.setExpanded(false, true);
        // getTabAt returns null when there are fewer than two tabs. Selection is then skipped, but
        // the pager is still moved.
        TabLayout.Tab scanTabScan = this.binding.tabLayout.getTabAt(1);
        if (scanTabScan != null) {
            scanTabScan.select();
        }
        // The pager is set directly rather than left to the tab selection, so both show index 1
        // even when tab and pager are not linked.
        this.viewPager.setCurrentItem(1);
        return Unit.INSTANCE;
    }
}
