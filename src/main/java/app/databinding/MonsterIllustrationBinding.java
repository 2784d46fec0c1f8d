/*
 * Binds the monster_illustration layout, rooted in a ConstraintLayout, to a recycler view and a
 * refresh layout. bind requires three child ids in order, app_recycler_view, app_refresh_layout
 * and swipe_refresh, and throws a NullPointerException naming the first one missing. The
 * constructor sets both appRefreshLayout and swipeRefresh to the app_refresh_layout view, and
 * getSwipeRefresh returns that same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout monster_illustration.
 */
public final class MonsterIllustrationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView appRecyclerView;

    @NonNull
    public final SwipeRefreshLayout appRefreshLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public MonsterIllustrationBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView appRecyclerView,
            @NonNull SwipeRefreshLayout appRefreshLayout,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.appRecyclerView = appRecyclerView;
        this.appRefreshLayout = appRefreshLayout;
        // Assigned from appRefreshLayout rather than the swipeRefresh argument, so the two fields
        // refer to one view and the swipe_refresh view found by bind is not kept.
        this.swipeRefresh = appRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterIllustrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monster_illustration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterIllustrationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.app_refresh_layout;
            SwipeRefreshLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            // This lookup must succeed for bind to return, although its result only fills the
            // constructor's swipeRefresh parameter.
            SwipeRefreshLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new MonsterIllustrationBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The refresh layout, under the name the error callback uses. */
    public SwipeRefreshLayout getSwipeRefresh() {
        // Returns appRefreshLayout, the same object held by the swipeRefresh field.
        return appRefreshLayout;
    }
}
