/*
 * Asks its subclass for the next page of a RecyclerView once the last visible position nears the
 * end of the list. The loading flag blocks further requests until the item count grows past
 * previousTotal, the count seen at the last load.
 */
package app.explore.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold;
    public int currentPage;
    public int previousTotal;
    public boolean loading;

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(final LinearLayoutManager layoutManager) {
        this.visibleThreshold = 1;
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = false;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        final int visibleItemCount = layoutManager.getItemCount();
        final int lastVisibleItem = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager)layoutManager).findLastVisibleItemPosition() : layoutManager.findLastVisibleItemPosition();

        // A shrinking count means the list was replaced, so the page and baseline reset. An empty
        // list also sets loading, so no load fires before items arrive.
        if(visibleItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = visibleItemCount;

            if(visibleItemCount == 0) {
                this.loading = true;
            }
        }

        if(loading && (visibleItemCount > previousTotal)) {
            loading = false;
            previousTotal = visibleItemCount;
        }

        // Example: 20 items, last visible position 19, threshold 1: 19 + 1 >= 20, so the page
        // increments and onLoadMore runs.
        if(!loading && (lastVisibleItem + visibleThreshold) >= visibleItemCount) {
            currentPage++;
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();

    /**
     * This constructor leaves layoutManager null and visibleThreshold 0, so both must be set
     * before a scroll event arrives.
     */
    public EndlessScrollListener() {}
}
