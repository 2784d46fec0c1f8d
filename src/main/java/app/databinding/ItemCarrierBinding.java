/*
 * Binds the item_carrier layout. The inflate overloads create the view tree and pass its root to
 * bind, which finds five required descendants: a divider, an icon and three text views. bind can
 * also be called alone on a root inflated elsewhere. A missing view stops construction with a
 * NullPointerException that names that view.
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
 * View binding of layout item_carrier.
 */
public final class ItemCarrierBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed only as View, so the divider id may belong to any view class in the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView tvCarrierAdviceFlag;

    public ItemCarrierBinding(@NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull ImageView icon,
            @NonNull TextView nameText,
            @NonNull TextView contentText,
            @NonNull TextView tvCarrierAdviceFlag) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.nameText = nameText;
        this.contentText = contentText;
        this.tvCarrierAdviceFlag = tvCarrierAdviceFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater) {
        // A shorthand for the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carrier, parent, false);
        if (attachToParent) {
            // Runs only when asked to attach, and needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarrierBinding bind(@NonNull View rootView) {
        int id;
        // The break statements below jump straight to the throw after this block, so the return
        // runs only when all five views were found.
        missingId:
        {
            // divider is searched first. If both divider and icon are absent, the message names
            // only divider.
            id = R.id.divider;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_carrier_advice_flag;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The cast requires the root view to be a ConstraintLayout.
            return new ItemCarrierBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // The resource name of the failed id makes the exception message point at the exact view
        // that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
