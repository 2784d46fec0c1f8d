/*
 * Binds the check mark, icon and name text of the carrier_guide_item layout to typed final fields.
 * The inflate methods inflate the layout, optionally attach it, and pass the root to bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first
 * missing id.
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
import galdenia.mtel.loyalty.widgets.GradientBorderImageView;

/**
 * View binding of layout carrier_guide_item.
 */
public final class CarrierGuideItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView checkMark;

    /**
     * Typed as GradientBorderImageView, though its id carrier_guide_tip_icon is also used by the
     * tip binding with a different view type.
     */
    @NonNull
    public final GradientBorderImageView icon;

    @NonNull
    public final TextView nameText;

    public CarrierGuideItemBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView checkMark,
            @NonNull GradientBorderImageView icon,
            @NonNull TextView nameText) {
        this.root = view;
        this.checkMark = checkMark;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater. If attachToParent is true, the manual addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.carrier_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.carrier_guide_item_check_mark;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.carrier_guide_tip_icon;
            // The generic lookup's result is cast to GradientBorderImageView at this assignment,
            // so a view of another class under this id throws ClassCastException here rather than
            // returning null.
            GradientBorderImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // nameText is bound to the view with id tv_payment_name.
            id = R.id.tv_payment_name;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new CarrierGuideItemBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // Resolves the id to its full resource name so the thrown message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
