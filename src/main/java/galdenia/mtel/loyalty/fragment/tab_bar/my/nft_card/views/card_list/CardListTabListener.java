/*
 * Forwards selection changes in the card list tabs to MyEcCardListFragment.updateTabStyle. It
 * passes true for the selected tab and false for the deselected one, and reselecting changes
 * nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list;

import com.google.android.material.tabs.TabLayout;

public final class CardListTabListener implements TabLayout.OnTabSelectedListener {
    public final MyEcCardListFragment owner;

    public CardListTabListener(MyEcCardListFragment myEcCardListFragment) {
        this.owner = myEcCardListFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored rather than passed on.
        if (tab != null) {
            MyEcCardListFragment.updateTabStyle(this.owner, tab, true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            MyEcCardListFragment.updateTabStyle(this.owner, tab, false);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
