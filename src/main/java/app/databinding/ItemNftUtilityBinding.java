/*
 * Binds the item_nft_utility layout: a ConstraintLayout Group, two images, two text views and two
 * plain views above and below. bind finds the seven descendants in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads route through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_nft_utility.
 */
public final class ItemNftUtilityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group is a helper widget rather than a drawn view, but it is found and
     * checked here like any other child.
     */
    @NonNull
    public final Group groupInvalidStatus;

    @NonNull
    public final ImageView ivStatus;

    /**
     * Two image views are bound: ivStatus and this one under the id imageView.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvNFTDescription;

    @NonNull
    public final TextView tvNFTName;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * The arguments go straight into the fields with no checks. bind is the path that finds each
     * view first.
     */
    public ItemNftUtilityBinding(@NonNull ConstraintLayout view,
            @NonNull Group groupInvalidStatus,
            @NonNull ImageView ivStatus,
            @NonNull ImageView imageView,
            @NonNull TextView tvNFTDescription,
            @NonNull TextView tvNFTName,
            @NonNull View viewBottom,
            @NonNull View viewTop) {
        this.root = view;
        this.groupInvalidStatus = groupInvalidStatus;
        this.ivStatus = ivStatus;
        this.imageView = imageView;
        this.tvNFTDescription = tvNFTDescription;
        this.tvNFTName = tvNFTName;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNftUtilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNftUtilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the inflated root because attachToParent is passed as false.
        View root = inflater.inflate(R.layout.item_nft_utility, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNftUtilityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The ids here are camelCase and match the field names, so each field maps to an id of
            // the same spelling.
            id = R.id.groupInvalidStatus;
            Group v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ivStatus;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tvNFTDescription;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tvNFTName;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // viewBottom is checked before viewTop, so if both are absent the message names
            // viewBottom.
            id = R.id.viewBottom;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.viewTop;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Seven found views plus the cast root make up the eight constructor arguments.
            return new ItemNftUtilityBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // Runs only after a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
