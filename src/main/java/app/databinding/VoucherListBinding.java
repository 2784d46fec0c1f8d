/*
 * Binds the voucher_list layout, whose root is itself a SwipeRefreshLayout. bind looks up only two
 * children, an ImageView and a RecyclerView, and throws a NullPointerException naming the first
 * missing id. The constructor then derives the remaining fields, so several fields are aliases for
 * the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout voucher_list.
 */
public final class VoucherListBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * Filled from voucher_list_image_view. imageViewPincode holds the same ImageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Filled from recycler_view_pincode. recyclerViewPincode holds the same RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView imageViewPincode;

    @NonNull
    public final RecyclerView recyclerViewPincode;

    public VoucherListBinding(@NonNull SwipeRefreshLayout root,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout root2) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // Looked up by id under the root rather than taken from a parameter, so bind's missing-id
        // check does not cover it. View.findViewById also matches the root itself, so a root
        // carrying the swipe_refresh id is returned here.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // Both assignments reuse the objects stored above, so each pair of names refers to a
        // single view.
        this.imageViewPincode = imageView;
        this.recyclerViewPincode = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. When attachToParent is true, parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image view is looked up first. If it is absent, id stays at
            // R.id.voucher_list_image_view and the RecyclerView is never searched.
            id = R.id.voucher_list_image_view;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.recycler_view_pincode;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // rootView is passed twice, once as root and once as the fourth argument. Both casts
            // require the layout's root to be a SwipeRefreshLayout, or a ClassCastException is
            // thrown.
            return new VoucherListBinding((SwipeRefreshLayout) rootView, v1, v2, (SwipeRefreshLayout) rootView);
        }
        // Runs only after a break. It expands the stored id into its package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
