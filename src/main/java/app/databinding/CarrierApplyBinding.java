/*
 * Binds carrier_apply: two buttons and a title text under a ConstraintLayout root, each required.
 * bind checks primary_button, secondary_button and title_text in that order and stops at the first
 * one missing, throwing with its resource name. Otherwise it constructs the binding with the three
 * views in that same order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_apply.
 */
public final class CarrierApplyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from R.id.primary_button; secondaryButton and titleText follow the same id-to-field
     * naming.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;

    public CarrierApplyBinding(@NonNull ConstraintLayout root,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextView titleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the result is detached and has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, because LayoutInflater would then return the parent;
        // addView below attaches the layout's own root and needs a non-null parent.
        View root = inflater.inflate(R.layout.carrier_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and leaves id at the lookup that failed.
        missingId:
        {
            id = R.id.primary_button;
            Button v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Both buttons are typed Button, so only this argument order keeps primary and
            // secondary apart.
            return new CarrierApplyBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // Example: if both buttons are found but title_text is not, the message names the resource
        // of R.id.title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
