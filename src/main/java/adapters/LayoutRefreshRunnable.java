/*
 * Deferred task that tells a RecyclerView's current adapter its whole data set changed, so every
 * visible item rebinds and is laid out again.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutRefreshRunnable implements Runnable {

    public final RecyclerView recyclerView;

    public LayoutRefreshRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
