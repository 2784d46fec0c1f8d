/*
 * TabLayoutMediator calls this once per page to set that tab's text.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import com.google.android.material.tabs.TabLayout;

/**
 * Titles the tabs of TabHostFragment; tabOwner must be a TabHostFragment.
 */
public final class TabConfigStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final Object tabOwner;

    public TabConfigStrategy(Object tabOwner) {
        this.tabOwner = tabOwner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly, so the array needs an entry for every page, five
        // here.
        tab.setText(((TabHostFragment) tabOwner).tabTitles[position]);
    }
}
