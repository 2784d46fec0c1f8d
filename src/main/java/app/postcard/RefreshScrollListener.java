/*
 * Keeps the fragment's pull-to-refresh gesture in step with the list's scroll position by checking
 * the first attached child after every scroll.
 */
package app.postcard;

import androidx.recyclerview.widget.RecyclerView;

public final class RefreshScrollListener
extends RecyclerView.OnScrollListener {
    public final PostcardListFragment fragment;

    public RefreshScrollListener(PostcardListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    // Pull-to-refresh is only enabled while the list is scrolled to the top.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // An empty list counts as being at the top. Otherwise, a negative top on the first
        // attached child means it is partly scrolled off, and refresh is disabled.
        int top = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(top >= 0);
    }
}
