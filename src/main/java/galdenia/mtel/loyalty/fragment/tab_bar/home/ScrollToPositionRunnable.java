/*
 * Deferred scroll step that moves a RecyclerView just enough for the bottom of item position - 1
 * to reach the bottom edge of the padded viewport. It is skipped when the fragment has no binding
 * or scrolling is locked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {

    // 外部引用：用於檢查是否需要滾動。
    public final MessageChannelDetailFragment fragment;
    // 引用：RecyclerView 實例，用於執行 scrollBy。
    public final RecyclerView recyclerView;
    // 引用：項目數量，用於取得最後一個項目的視圖。
    public final int position;

    // 建構子：初始化 ScrollToPositionRunnable 實例。
    public ScrollToPositionRunnable(MessageChannelDetailFragment fragment, RecyclerView recyclerView, int position) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        // position is used as an item count, and the last item index is position - 1, so 0 looks
        // up index -1 and finds no view.
        this.position = position;
    }

    /**
     * 將最後一個項目的底部捲入可見範圍。
     */
    @Override
    public final void run() {
        // 安全檢查：binding 為 null 或 isUserScrolling 為 true 時跳過滾動
        if (this.fragment.getBinding() == null || this.fragment.getScrollLocked()) {
            return;
        }

        // 獲取 RecyclerView 當前的佈局管理器，並嘗試轉換為 LinearLayoutManager。
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // Layout managers that are not a LinearLayoutManager are skipped entirely.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;

        if (linearLayoutManager != null) {
            // 取得位置 position - 1 的項目視圖
            View childAt = linearLayoutManager.findViewByPosition(this.position - 1);
            // findViewByPosition returns only views that are laid out, so a last item that is off
            // screen causes no scroll.
            if (childAt != null) {

                // 項目底部超出可見區域時，捲動超出的距離
                int bottom = childAt.getBottom()
                        - (this.recyclerView.getHeight() - this.recyclerView.getPaddingBottom());
                if (bottom > 0) {
                    this.recyclerView.scrollBy(0, bottom);
                }
            }
        }
    }
}
