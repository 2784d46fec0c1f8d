/*
 * Wraps an inflated commodity_item layout, whose root must be a ConstraintLayout, and gives typed
 * access to six child views: a sold-out badge image, an amount text, a price view, the product
 * image, a name text and a tag text. Both inflate methods create the root view and pass it to
 * bind. bind looks up each child by ID in a fixed order, then either builds the binding or throws
 * an exception naming the first ID it could not find.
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
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout commodity_item.
 */
public final class CommodityItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView soldOutBadge;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageTextView priceView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView markText;

    /**
     * Stores the views exactly as passed, with no lookup or check; bind is the path that first
     * checks that each view exists.
     */
    public CommodityItemBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView soldOutBadge,
            @NonNull TextView amountText,
            @NonNull ImageTextView priceView,
            @NonNull ImageView image,
            @NonNull TextView nameText,
            @NonNull TextView markText) {
        this.root = view;
        this.soldOutBadge = soldOutBadge;
        this.amountText = amountText;
        this.priceView = priceView;
        this.image = image;
        this.nameText = nameText;
        this.markText = markText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root has no parent to resolve its layout
        // parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommodityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout parameters and addView
        // attaches by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.commodity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommodityItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup stores its ID in id before searching, so a break leaves id naming the
            // first absent view; a layout lacking store_product_image breaks at the fourth lookup
            // with id holding that resource.
            id = R.id.commodity_item_sold_out_badge;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.store_product_amount_right_textView;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.store_product_coin_textView;
            ImageTextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.store_product_image;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.store_product_name_textView;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.store_product_tag;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            return new CommodityItemBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // something like id/store_product_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
