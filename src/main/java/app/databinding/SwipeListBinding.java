/*
 * Pairs a ConstraintLayout root with a swipe-menu list view; both come straight from the
 * constructor, and getRoot returns the root unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.widgets.MySwipeMenuListView;

public final class SwipeListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MySwipeMenuListView swipeList;

    public SwipeListBinding(ConstraintLayout rootView, MySwipeMenuListView swipeList) {
        this.root = rootView;
        this.swipeList = swipeList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
