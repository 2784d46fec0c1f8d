/*
 * Tab listener that forwards selection changes to HomeTabsFragment.setTabSelected. It passes true
 * for the newly selected tab and false for the tab being left. Null tabs are ignored, and
 * reselecting does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HomeTabsFragment fragment;

    public HomeTabSelectionListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            HomeTabsFragment.setTabSelected(this.fragment, tab, false);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            HomeTabsFragment.setTabSelected(this.fragment, tab, true);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
