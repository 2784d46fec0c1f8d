/*
 * Binds the item_card_detail layout, holding its ConstraintLayout root, two ImageViews (card
 * background and ivLuckimon) and two TextViews (valid period and holding date). The inflate
 * overloads inflate the layout and pass it to bind. bind locates the four children in order and
 * builds the binding only when all four are found, and otherwise throws naming the missing id.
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
 * View binding of layout item_card_detail.
 */
public final class ItemCardDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivCardBackground;

    @NonNull
    public final ImageView ivLuckimon;

    @NonNull
    public final TextView tvValidPeriod;

    @NonNull
    public final TextView tvHoldingDate;

    public ItemCardDetailBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivCardBackground,
            @NonNull ImageView ivLuckimon,
            @NonNull TextView tvValidPeriod,
            @NonNull TextView tvHoldingDate) {
        this.root = root;
        this.ivCardBackground = ivCardBackground;
        this.ivLuckimon = ivLuckimon;
        this.tvValidPeriod = tvValidPeriod;
        this.tvHoldingDate = tvHoldingDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only; addView below attaches on request and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a miss reports the exact view. For example, a missing
        // tv_valid_period stops binding after both images are found, and the message names
        // tv_valid_period, not tv_holding_date.
        missingId:
        {
            id = R.id.iv_card_background;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_luckimon;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_valid_period;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_holding_date;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Needs rootView to be a ConstraintLayout; the four views are passed in constructor
            // order.
            return new ItemCardDetailBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
