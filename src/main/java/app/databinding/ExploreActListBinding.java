/*
 * Binds explore_act_list, whose root is a SwipeRefreshLayout. bind resolves six child views by id
 * and passes the root twice, as root and as the second SwipeRefreshLayout argument. The
 * constructor stores the resolved views and separately looks up swipeRefresh with findViewById on
 * the root. getRoot returns that SwipeRefreshLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore_act_list.
 */
public final class ExploreActListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final LinearLayout llActListEmpty;

    @NonNull
    public final LinearLayout llListError;

    @NonNull
    public final NestedScrollView nsvActListState;

    @NonNull
    public final RecyclerView rvExploreActList;

    @NonNull
    public final TextView tvEmptyAction;

    @NonNull
    public final TextView tvErrorAction;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ExploreActListBinding(@NonNull SwipeRefreshLayout root,
            @NonNull LinearLayout llActListEmpty,
            @NonNull LinearLayout llListError,
            @NonNull NestedScrollView nsvActListState,
            @NonNull RecyclerView rvExploreActList,
            @NonNull SwipeRefreshLayout root2,
            @NonNull TextView tvEmptyAction,
            @NonNull TextView tvErrorAction) {
        this.root = root;
        this.llActListEmpty = llActListEmpty;
        this.llListError = llListError;
        this.nsvActListState = nsvActListState;
        this.rvExploreActList = rvExploreActList;
        this.tvEmptyAction = tvEmptyAction;
        this.tvErrorAction = tvErrorAction;
        // findViewById examines root itself as well as its descendants, so swipeRefresh is the
        // root when the root carries R.id.swipe_refresh, and it is null when no view has that id.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreActListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreActListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own SwipeRefreshLayout rather than
        // the parent, so bind can cast it.
        View root = inflater.inflate(R.layout.explore_act_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreActListBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so a break leaves the first missing id there. The
        // order is empty layout, error layout, scroll view, list, then the two action texts.
        missingId:
        {
            id = R.id.ll_act_list_empty;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_list_error;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.nsv_act_list_state;
            NestedScrollView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.rv_explore_act_list;
            RecyclerView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The two action text views use ids prefixed explore_act_list_, which differ from the
            // field names tvEmptyAction and tvErrorAction.
            id = R.id.explore_act_list_tv_empty_action;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.explore_act_list_tv_error_action;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // rootView is cast to SwipeRefreshLayout twice. If the layout root is another type, a
            // ClassCastException is thrown before the constructor runs.
            return new ExploreActListBinding((SwipeRefreshLayout) rootView, v1, v2, v3, v4, (SwipeRefreshLayout) rootView, v6, v7);
        }
        // The numeric id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
