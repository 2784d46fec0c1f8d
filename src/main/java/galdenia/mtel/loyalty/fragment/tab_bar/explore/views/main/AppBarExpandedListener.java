package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import com.google.android.material.appbar.AppBarLayout;

// 外部類別: ExploreMainFragment
// 這個類別實作了 AppBarLayout 的偏移量監聽器介面
public final class AppBarExpandedListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * isFirstVisit is rewritten on every offset change. It is true only at offset 0, with the bar
     * fully expanded, and any scroll clears it.
     */
    public final ExploreMainFragment fragment;

    // 建構子：接收外部的 ExploreMainFragment 實例
    public AppBarExpandedListener(ExploreMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 當 AppBarLayout 的偏移量（滾動位置） 改變時呼叫此方法
     *
     * @param appBarLayout AppBarLayout 主視圖
     * @param verticalOffset 當前垂直偏移量
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 偏移量為 0 代表 AppBar 位於頂部（未滾動）
        boolean isFirst = verticalOffset == 0;

        // 將結果寫回外部 Fragment
        this.fragment.isFirstVisit = isFirst;
    }
}
