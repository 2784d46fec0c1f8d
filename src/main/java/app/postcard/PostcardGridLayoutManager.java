/*
 * Lays out the cards as a two-column grid and ties vertical scrolling to the fragment's
 * isAnimating flag, so a card in flight keeps its place on screen.
 */
package app.postcard;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PostcardGridLayoutManager
extends GridLayoutManager {
    public final PostcardListFragment fragment;

    public PostcardGridLayoutManager(PostcardListFragment fragment) {
        super(fragment.getContext(), 2);
        this.fragment = fragment;
    }

    // Scrolling is blocked while a card animation runs.
    @Override
    public final boolean canScrollVertically() {
        return !fragment.isAnimating;
    }
}
