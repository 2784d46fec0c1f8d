/*
 * Exposes the fragment_my_level layout as a CoordinatorLayout root holding the level list, a
 * shimmer loading layout and an experience detail sheet with its own title and list. The inflate
 * overloads hand the new root to bind, which finds all five children in a fixed order. It throws a
 * NullPointerException naming the first id it cannot resolve, so a binding exists only when every
 * field is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_my_level.
 */
public final class FragmentMyLevelBinding implements ViewBinding {

    /**
     * Unlike most bindings in this package, the root is a CoordinatorLayout, and bind casts the
     * view to that type.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final ShimmerFrameLayout sflLoadingLayout;

    /**
     * Container of the experience detail section, whose title and list are tvExpDetailTitle and
     * rvExpDetail.
     */
    @NonNull
    public final LinearLayout llExpDetailSheet;

    @NonNull
    public final TextView tvExpDetailTitle;

    @NonNull
    public final RecyclerView rvExpDetail;

    public FragmentMyLevelBinding(@NonNull CoordinatorLayout root,
            @NonNull RecyclerView rvLevel,
            @NonNull ShimmerFrameLayout sflLoadingLayout,
            @NonNull LinearLayout llExpDetailSheet,
            @NonNull TextView tvExpDetailTitle,
            @NonNull RecyclerView rvExpDetail) {
        this.root = root;
        this.rvLevel = rvLevel;
        this.sflLoadingLayout = sflLoadingLayout;
        this.llExpDetailSheet = llExpDetailSheet;
        this.tvExpDetailTitle = tvExpDetailTitle;
        this.rvExpDetail = rvExpDetail;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives this layout's root; addView runs afterwards
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_my_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyLevelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // rv_level is checked first, and rv_exp_detail last.
            id = R.id.rv_level;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.sfl_loading_layout;
            ShimmerFrameLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_exp_detail_sheet;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_exp_detail_title;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.rv_exp_detail;
            RecyclerView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new FragmentMyLevelBinding((CoordinatorLayout) rootView, v0, v1, v2, v3, v4);
        }
        // For example, if only tv_exp_detail_title is missing, the first three lookups succeed and
        // the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
