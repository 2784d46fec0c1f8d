/*
 * Restores a RecyclerView's position by scrolling it by the view model's saved vertical offset. A
 * negative offset is skipped, while zero passes the check and scrollBy(0, 0) does not move.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRestoreRunnable implements Runnable {
  public final StoreFragment fragment;
  public final RecyclerView recyclerView;

  public ScrollRestoreRunnable(StoreFragment fragment, RecyclerView recyclerView) {
    this.fragment = fragment;
    this.recyclerView = recyclerView;
  }

  @Override public final void run() {
    StoreFragment fragment = this.fragment;
    RecyclerView recyclerView = this.recyclerView;


    if (fragment.getViewModel().getScrollOffset() >= 0)
    {
      int scrollTo = fragment.getViewModel().getScrollOffset();

      recyclerView.scrollBy(0, scrollTo);
    }
  }
}
