/*
 * Maps the fragment_my_badge_gallery layout onto a toolbar, a RecyclerView and a shimmer
 * container. The inflate overloads pass the new root to bind, which requires all three children
 * and throws a NullPointerException naming the first id it cannot find. The shimmer container can
 * also be read through getSflLoadingLayout, under the name of its layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_my_badge_gallery.
 */
public final class FragmentMyBadgeGalleryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from the view with id mt_toolbar; the field names do not match the layout ids here.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    public FragmentMyBadgeGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerContainer) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_badge_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBadgeGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is toolbar, list, then shimmer, so if more than one view is missing,
            // the toolbar's id is the one reported.
            id = R.id.mt_toolbar;
            MaterialToolbar v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rv_badges_block;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The view with id sfl_loading_layout is stored as shimmerContainer.
            id = R.id.sfl_loading_layout;
            ShimmerFrameLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentMyBadgeGalleryBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The shimmer container, under the name the loading toggle uses. */
    public ShimmerFrameLayout getSflLoadingLayout() {
        // Returns the same object as the public field, so showing or hiding it through either one
        // acts on one view.
        return shimmerContainer;
    }
}
