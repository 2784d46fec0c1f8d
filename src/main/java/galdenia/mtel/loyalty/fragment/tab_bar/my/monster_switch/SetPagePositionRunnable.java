/*
 * Runnable that moves a ViewPager2 to a stored page and then installs a new
 * MonsterPageTransformer.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import androidx.viewpager2.widget.ViewPager2;

public final class SetPagePositionRunnable implements Runnable {
    public final ViewPager2 pager;
    public final int position;

    public SetPagePositionRunnable(ViewPager2 pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final void run() {
        ViewPager2 viewPager2 = this.pager;
        int i2 = this.position;
        // setCurrentItem(int) scrolls smoothly, and the transformer is set only after the move has
        // started. A fresh transformer instance is made on each run.
        viewPager2.setCurrentItem(i2);
        viewPager2.setPageTransformer(new MonsterPageTransformer());
    }
}
