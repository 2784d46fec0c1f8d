/*
 * Binds the award_item layout: an image and two text views inside a root ConstraintLayout. inflate
 * creates the view and calls bind. bind looks up the three children in order, throws a
 * NullPointerException naming the first one missing, and otherwise builds the binding with the
 * cast root.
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
 * View binding of layout award_item.
 */
public final class AwardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * Filled from tv_item_inv_open_prize_info, the second lookup in bind.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Filled from tv_item_inv_open_prize_title, the third lookup in bind.
     */
    @NonNull
    public final TextView nameView;

    public AwardItemBinding(@NonNull ConstraintLayout layout,
            @NonNull ImageView imageView,
            @NonNull TextView titleView,
            @NonNull TextView nameView) {
        this.root = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to the parent only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.award_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image is checked first, so it is the id reported when it and later children are
            // all missing.
            id = R.id.award_item_image_view;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_item_inv_open_prize_info;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_item_inv_open_prize_title;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Arguments follow lookup order: image, then the info text as titleView, then the
            // title text as nameView.
            return new AwardItemBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
