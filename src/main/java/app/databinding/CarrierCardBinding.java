/*
 * Binds the children of the carrier_card layout to typed final fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind directly. bind looks
 * up the four required children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so any binding returned by bind holds all four.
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
 * View binding of layout carrier_card.
 */
public final class CarrierCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageTextView carrierName;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardTypeName;

    public CarrierCardBinding(@NonNull ConstraintLayout view,
            @NonNull ImageTextView carrierName,
            @NonNull ImageView infoIcon,
            @NonNull ImageView cardImage,
            @NonNull TextView cardTypeName) {
        this.root = view;
        this.carrierName = carrierName;
        this.infoIcon = infoIcon;
        this.cardImage = cardImage;
        this.cardTypeName = cardTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, and attaching is done by hand
        // below. A non-null parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.carrier_card, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first
        // missing view, for the message below.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after the block, and the
        // success path returns from inside it. Control only reaches the code after the block
        // through a break.
        missingId:
        {
            id = R.id.carrier_card_carrier_name;
            ImageTextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.carrier_card_info_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.carrier_card_card_image;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // cardTypeName is bound to the view with id tvCarrierType, and carrierName above to
            // carrier_card_carrier_name.
            id = R.id.tvCarrierType;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The root itself is cast, so bind must be given a ConstraintLayout or a subclass; any
            // other root throws ClassCastException here.
            return new CarrierCardBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
