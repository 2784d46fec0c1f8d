/*
 * Binds the pay_history layout, a list view and an empty-state image under a root
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind requires both children
 * and throws a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout pay_history.
 */
public final class PayHistoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvPayHistory;

    @NonNull
    public final ImageView ivEmpty;

    public PayHistoryBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvPayHistory,
            @NonNull ImageView ivEmpty) {
        this.root = root;
        this.rvPayHistory = rvPayHistory;
        this.ivEmpty = ivEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.pay_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // rv_pay_history is checked before iv_empty, so if both are missing the message names
            // rv_pay_history.
            id = R.id.rv_pay_history;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_empty;
            ImageView x0 = ViewBindings.findChildViewById(rootView, id);
            if (x0 == null) {
                break missingId;
            }
            // Both children were found. The cast throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new PayHistoryBinding((ConstraintLayout) rootView, v0, x0);
        }
        // The failed ID's resource name goes into the message, for example ending in id/iv_empty
        // when only the image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
