/*
 * Supplies the two pages of the card detail pager: position 0 builds an NftUtilityFragment and
 * position 1 an NftNewsFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.news.NftNewsFragment;
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility.NftUtilityFragment;

public final class CardDetailPagerAdapter extends FragmentStateAdapter {
    @Override // pager.BaseFragmentStateAdapter
    public final Fragment createFragment(int position) {
        if (position != 0) {
            if (position != 1) {
                // getItemCount returns 2, so the pager only asks for positions 0 and 1. Adding a
                // page means changing both methods together.
                throw new IndexOutOfBoundsException();
            }
            return new NftNewsFragment();
        }
        return new NftUtilityFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    public CardDetailPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
