/*
 * Binds the fragment_explore_featured layout: a list, a scrolling state area, empty and error
 * indicators, an error action and several titles become final fields. inflate builds the view tree
 * and passes its root to bind. bind looks up nine children in field order and throws, naming the
 * first one it cannot find. A result exists only when all nine are present, which lets fragment
 * code switch between the list, empty and error views without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_explore_featured.
 */
public final class FragmentExploreFeaturedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as RecyclerView, so the view under recycler_view must be one for the typed lookup to
     * succeed.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a NestedScrollView; the layout view under nsv_featured_state has to be of that class
     * or a subclass.
     */
    @NonNull
    public final NestedScrollView nsvFeaturedState;

    /**
     * Held as a plain View, as is llFeaturedError, so the layout may change the type of either
     * view without changing this class.
     */
    @NonNull
    public final View imageEmpty;

    @NonNull
    public final View llFeaturedError;

    @NonNull
    public final TextView tvFeaturedErrorAction;

    /**
     * Declared as TextView, so the view under fl_sticky_title must be a TextView or a subclass,
     * whatever container type its name might suggest.
     */
    @NonNull
    public final TextView flStickyTitle;

    @NonNull
    public final TextView tvFeaturedTitle;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvPlayMore;

    /**
     * The constructor only assigns; it does no checks, so the non-null guarantee holds for
     * instances built by bind, not for direct calls.
     */
    public FragmentExploreFeaturedBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView nsvFeaturedState,
            @NonNull View imageEmpty,
            @NonNull View llFeaturedError,
            @NonNull TextView tvFeaturedErrorAction,
            @NonNull TextView flStickyTitle,
            @NonNull TextView tvFeaturedTitle,
            @NonNull TextView tvCategoryTitle,
            @NonNull TextView tvPlayMore) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.nsvFeaturedState = nsvFeaturedState;
        this.imageEmpty = imageEmpty;
        this.llFeaturedError = llFeaturedError;
        this.tvFeaturedErrorAction = tvFeaturedErrorAction;
        this.flStickyTitle = flStickyTitle;
        this.tvFeaturedTitle = tvFeaturedTitle;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvPlayMore = tvPlayMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentExploreFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is left unattached so inflate returns the layout root; when attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_explore_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreFeaturedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the nine lookups; a null result breaks out with that value kept
        // for the error.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.nsv_featured_state;
            NestedScrollView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Only presence is checked for image_empty and ll_featured_error, since both are
            // fetched as plain View.
            id = R.id.image_empty;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.ll_featured_error;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_featured_error_action;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Five consecutive TextView lookups follow; each still has its own null check, so the
            // error names the exact missing title.
            id = R.id.fl_sticky_title;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_featured_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_category_title;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Last lookup; if tv_play_more alone is missing, the first eight succeed and the error
            // names tv_play_more.
            id = R.id.tv_play_more;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            // Ten positional arguments in constructor order; v4 to v8 are all TextViews, so
            // reordering them would compile but would bind the wrong text views.
            return new FragmentExploreFeaturedBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
