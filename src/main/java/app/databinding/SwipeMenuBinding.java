/*
 * Holds the view binding for a layout with a ConstraintLayout root and a MySwipeMenuListView. Both
 * references are stored as given, without checks, and getRoot exposes the root so the layout can
 * be attached.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.widgets.MySwipeMenuListView;

public final class SwipeMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MySwipeMenuListView menuListView;

    public SwipeMenuBinding(@NonNull ConstraintLayout root,
                            @NonNull MySwipeMenuListView menuListView) {
        this.root = root;
        this.menuListView = menuListView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
