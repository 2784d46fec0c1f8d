package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import androidx.viewpager2.widget.ViewPager2;

// 外部類別: ExploreMainFragment
// 這個類別繼承了 ViewPager2 的頁面回調類別
public final class ExplorePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Each position is forwarded as received, without range checks or deduplication.
     * onTabSelected owns any validation.
     */
    public final ExploreMainFragment fragment;

    // 建構子：接收外部的 ExploreMainFragment 實例
    public ExplorePageChangeCallback(ExploreMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * ViewPager2 回調時呼叫此方法
     *
     * @param position 回調傳入的頁面索引
     */
    @Override
    public final void onPageSelected(int position) {
        // 將頁面 position 傳遞給外部 Fragment
        this.fragment.onTabSelected(position);
    }
}
