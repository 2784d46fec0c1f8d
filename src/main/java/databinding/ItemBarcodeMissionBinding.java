/*
 * Binds the item_barcode_mission layout. inflate builds the view tree, bind resolves seven
 * required children by ID in a fixed order, and the constructor stores them. It also stores
 * cardView, which the constructor looks up itself. A missing required child makes bind throw with
 * that child's resource name, so none of the seven checked fields is null in a returned binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout item_barcode_mission.
 */
public final class ItemBarcodeMissionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvCoinQty;

    @NonNull
    public final TextView tvBuyLimit;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSellerName;

    @NonNull
    public final TextView tvSellerTag;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final CardView cardView;

    /**
     * Parameters follow bind's lookup order. The field names differ from the IDs: tvSellerName
     * comes from tv_seller, tvSellerTag from tv_tag and tvProductName from tv_title.
     */
    public ItemBarcodeMissionBinding(@NonNull ConstraintLayout inflated,
            @NonNull ImageView ivProduct,
            @NonNull TextView tvCoinQty,
            @NonNull TextView tvBuyLimit,
            @NonNull TextView tvPrice,
            @NonNull TextView tvSellerName,
            @NonNull TextView tvSellerTag,
            @NonNull TextView tvProductName) {
        this.root = inflated;
        this.ivProduct = ivProduct;
        this.tvCoinQty = tvCoinQty;
        this.tvBuyLimit = tvBuyLimit;
        this.tvPrice = tvPrice;
        this.tvSellerName = tvSellerName;
        this.tvSellerTag = tvSellerTag;
        this.tvProductName = tvProductName;
        // bind performs no check for card_view, so this field takes the result of findViewById on
        // the root directly.
        this.cardView = inflated.findViewById(R.id.card_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBarcodeMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is created standalone and must be added to a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarcodeMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root rather than parent.
        // Attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.item_barcode_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBarcodeMissionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup records its ID in id before searching, so leaving the block with break
            // leaves id naming the missing view. Lookups stop at the first miss.
            id = R.id.item_barcode_mission_iv_product;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.item_barcode_mission_tv_coin_qty;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.item_barcode_mission_tv_buy_limit;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_seller;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            return new ItemBarcodeMissionBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is the fixed prefix followed by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
