/*
 * Forwards selection changes on the card detail tabs to
 * NftCardDetailFragment.Companion.updateTabStyle. It passes true for the newly selected tab and
 * false for the tab left, and reselection does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail;

import com.google.android.material.tabs.TabLayout;

public final class CardDetailTabListener implements TabLayout.OnTabSelectedListener {
    public final NftCardDetailFragment fragment;

    public CardDetailTabListener(NftCardDetailFragment nftCardDetailFragment) {
        this.fragment = nftCardDetailFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Null tabs are skipped, so updateTabStyle never receives one.
        if (tab != null) {
            NftCardDetailFragment.Companion.updateTabStyle(tab, this.fragment, true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            NftCardDetailFragment.Companion.updateTabStyle(tab, this.fragment, false);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
