/*
 * One-shot cleanup for a layout listener. It unregisters the ScrollRangeListener from the
 * RecyclerView's view tree observer, drops the fragment's reference only if it still points to
 * that same listener, and then scrolls to the last item.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

// 外部類別: MessageChannelDetailFragment
public final class LayoutListenerRemover implements Runnable {
    public final RecyclerView recyclerView;
    public final ScrollRangeListener listener;
    public final MessageChannelDetailFragment fragment;

    // 建構子
    public LayoutListenerRemover(RecyclerView recyclerView, ScrollRangeListener listener, MessageChannelDetailFragment fragment) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * 當 Runnable 被執行時呼叫此方法
     */
    @Override
    public final void run() {
        // 移除佈局監聽器: 獲取 RecyclerView 的 ViewTreeObserver 並移除此監聽器。
        ViewTreeObserver viewTreeObserver = this.recyclerView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(this.listener);
        // 清理 Fragment 引用: 如果 Fragment 內部仍持有此監聽器的引用，則將其設為 null。
        if (this.fragment.getScrollListener() == this.listener) {
            this.fragment.setScrollListener(null);
        }
        // The scroll runs even when the fragment held a different listener.
        this.fragment.scrollToLastItem();
    }
}
