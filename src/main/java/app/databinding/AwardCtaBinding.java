/*
 * Binds the award_cta layout: a divider, a button-like text and a title text inside a root
 * ConstraintLayout. inflate creates the view and passes it to bind. bind requires all three
 * children, checking them in order and naming the first missing id in the thrown
 * NullPointerException.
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

/**
 * View binding of layout award_cta.
 */
public final class AwardCtaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A plain View, so any widget type with the divider id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * A TextView filled from the tv_btn id rather than a Button, so only TextView behaviour can be
     * used on it without a cast.
     */
    @NonNull
    public final TextView button;

    /**
     * Filled from the tv_text id.
     */
    @NonNull
    public final TextView title;

    public AwardCtaBinding(@NonNull ConstraintLayout view,
            @NonNull View divider,
            @NonNull TextView button,
            @NonNull TextView title) {
        this.root = view;
        this.divider = divider;
        this.button = button;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardCtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.award_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardCtaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The divider is looked up first, so a layout missing both the divider and tv_btn
            // reports only the divider.
            id = R.id.divider;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_btn;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The view parameter receives the cast root. A root that is not a ConstraintLayout
            // throws ClassCastException only after all three children are found.
            return new AwardCtaBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
