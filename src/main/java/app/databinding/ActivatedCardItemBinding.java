/*
 * Binds the activated_card_item layout: a root ConstraintLayout, an expiry text, a background
 * image, a picture and an inner ConstraintLayout. The inflate overloads inflate the layout and
 * hand it to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding built by bind therefore never
 * holds a null view.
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
 * View binding of layout activated_card_item.
 */
public final class ActivatedCardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvExpiredName;

    @NonNull
    public final ImageView ivItemCardActivatedBackground;

    @NonNull
    public final ImageView ivItemCardActivatedPic;

    /**
     * A nested ConstraintLayout found by the cl_card_item id, separate from the root field.
     */
    @NonNull
    public final ConstraintLayout clCardItem;

    public ActivatedCardItemBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvExpiredName,
            @NonNull ImageView ivItemCardActivatedBackground,
            @NonNull ImageView ivItemCardActivatedPic,
            @NonNull ConstraintLayout clCardItem) {
        this.root = root;
        this.tvExpiredName = tvExpiredName;
        this.ivItemCardActivatedBackground = ivItemCardActivatedBackground;
        this.ivItemCardActivatedPic = ivItemCardActivatedPic;
        this.clCardItem = clCardItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivatedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivatedCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the parent's layout parameters apply. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activated_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivatedCardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the child that
        // is missing. The checks run in constructor-argument order, and only the first missing
        // child is reported.
        missingId:
        {
            id = R.id.tv_expired_name;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_item_card_activated_background;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_item_card_activated_pic;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_card_item;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Arguments follow the lookup order. The root cast throws if the layout's top view is
            // not a ConstraintLayout.
            return new ActivatedCardItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
