package galdenia.mtel.loyalty.fragment.tab_bar.home;

import com.google.android.material.tabs.TabLayout;

/**
 * Both callbacks ignore a null tab. y passes false and p passes true to updateTabState.
 */
public final class HomeTabSelectionListener implements TabLayout.d_2 {
    public final HomeTabsFragment fragment;

    public HomeTabSelectionListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void y(TabLayout.g_2 tab) {
        if (tab != null) {
            HomeTabsFragment.updateTabState(this.fragment, tab, false);
        }
    }

    @Override
    public final void p(TabLayout.g_2 tab) {
        if (tab != null) {
            HomeTabsFragment.updateTabState(this.fragment, tab, true);
        }
    }
}
