/*
 * Supplies the two pages of a view pager: position 0 shows MyLevelFragment and position 1 shows
 * MyRankingFragment, each created when the adapter asks for it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

public final class MyLevelRankingPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // These cases must stay in step with getItemCount. Any position other than 0 or 1 throws
        // IndexOutOfBoundsException.
        switch (position) {
            case 0:
                return new MyLevelFragment();
            case 1:
                return new MyRankingFragment();
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    public MyLevelRankingPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
