/*
 * Binds the task list, button text and banner image of the carrier_popup layout to typed final
 * fields. The inflate methods inflate the layout, optionally attach it, and pass the root to bind.
 * bind finds the three children in a fixed order and throws a NullPointerException naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_popup.
 */
public final class CarrierPopupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Arguments match bind's lookup order: the root, then the list, the button and the banner.
     */
    public CarrierPopupBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvTask,
            @NonNull TextView tvButton,
            @NonNull ImageView ivBanner) {
        this.root = root;
        this.rvTask = rvTask;
        this.tvButton = tvButton;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. If attachToParent is true, the manual addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.carrier_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierPopupBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // Labeled block: each null result breaks to the throw below. A full pass returns inside
        // the block and skips the throw.
        missingId:
        {
            id = R.id.rv_task;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_button;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_banner;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a ConstraintLayout.
            return new CarrierPopupBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // getResourceName gives the readable package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
