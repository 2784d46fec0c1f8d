/*
 * Wraps the item_card_selling layout so callers reach its views as typed final fields instead of
 * repeated id lookups. Both inflate overloads end in bind, which looks up eight required
 * descendants in a fixed order and hands them to the constructor together with the root. The
 * fields are set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_card_selling.
 */
public final class ItemCardSellingBinding implements ViewBinding {

    /**
     * The top view that bind receives, cast to ConstraintLayout. getRoot returns it, and inflate
     * may add it to a parent.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvItemCardSellingTitle;

    @NonNull
    public final TextView tvItemCardSellingDescription;

    @NonNull
    public final TextView tvItemCardSellingSubTitle;

    @NonNull
    public final ImageView ivItemCardSellingVerified;

    @NonNull
    public final ImageView ivItemCardSellingPic;

    @NonNull
    public final ImageView ivItemCardSellingHotTag;

    @NonNull
    public final TextView tvItemCardSellingButton;

    /**
     * Found below the root under cl_item_card_selling, so it is a different ConstraintLayout from
     * root.
     */
    @NonNull
    public final ConstraintLayout clItemCardSelling;

    public ItemCardSellingBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvItemCardSellingTitle,
            @NonNull TextView tvItemCardSellingDescription,
            @NonNull TextView tvItemCardSellingSubTitle,
            @NonNull ImageView ivItemCardSellingVerified,
            @NonNull ImageView ivItemCardSellingPic,
            @NonNull ImageView ivItemCardSellingHotTag,
            @NonNull TextView tvItemCardSellingButton,
            @NonNull ConstraintLayout clItemCardSelling) {
        this.root = root;
        this.tvItemCardSellingTitle = tvItemCardSellingTitle;
        this.tvItemCardSellingDescription = tvItemCardSellingDescription;
        this.tvItemCardSellingSubTitle = tvItemCardSellingSubTitle;
        this.ivItemCardSellingVerified = ivItemCardSellingVerified;
        this.ivItemCardSellingPic = ivItemCardSellingPic;
        this.ivItemCardSellingHotTag = ivItemCardSellingHotTag;
        this.tvItemCardSellingButton = tvItemCardSellingButton;
        this.clItemCardSelling = clItemCardSelling;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardSellingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardSellingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout parameters, but attachToParent is false here. The
        // inflater therefore returns the layout's own root, which bind needs, and any attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_card_selling, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardSellingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block. That skips the return and reaches the
        // throw with id still holding the lookup that failed.
        missingId:
        {
            // Lookups stop at the first missing view. For example, if the title is found but
            // tv_item_card_selling_description is not, id keeps the description id and the other
            // six views are never searched.
            id = R.id.tv_item_card_selling_title;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_item_card_selling_description;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_item_card_selling_sub_title;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_item_card_selling_verified;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_item_card_selling_pic;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_item_card_selling_hot_tag;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_item_card_selling_button;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.cl_item_card_selling;
            ConstraintLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // The root itself is cast, so a root that is not a ConstraintLayout fails here with a
            // ClassCastException, after every lookup has succeeded.
            return new ItemCardSellingBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
