/*
 * Binds the icon, odds text and name text of the carrier_guide_tip layout to typed final fields.
 * The inflate methods inflate the layout, optionally attach it, and pass the root to bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CornerImageView;

/**
 * View binding of layout carrier_guide_tip.
 */
public final class CarrierGuideTipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as CornerImageView for the id carrier_guide_tip_icon, which the item binding types
     * differently.
     */
    @NonNull
    public final CornerImageView icon;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final TextView name;

    public CarrierGuideTipBinding(@NonNull ConstraintLayout view,
            @NonNull CornerImageView icon,
            @NonNull TextView oddsText,
            @NonNull TextView name) {
        this.root = view;
        this.icon = icon;
        this.oddsText = oddsText;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. With attachToParent true, the parent must be non-null
        // because addView below is called on it.
        View root = inflater.inflate(R.layout.carrier_guide_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideTipBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            id = R.id.carrier_guide_tip_icon;
            // The assignment casts to CornerImageView, so a view of another class under this id
            // throws ClassCastException rather than breaking out.
            CornerImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // oddsText is bound to the view with id tv_odds_boost.
            id = R.id.tv_odds_boost;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // name is bound to the view with id tv_payment_name, which the item binding also uses
            // for its nameText.
            id = R.id.tv_payment_name;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new CarrierGuideTipBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
