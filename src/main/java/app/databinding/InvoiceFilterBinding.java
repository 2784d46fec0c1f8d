/*
 * Binds the invoice_filter layout, holding its ConstraintLayout root, four ImageTextView options
 * (itvSelectAll, itvSelectQr, itvSelectTrad, itvSelectCarrier) and an ImageView ivFilter. The
 * inflate overloads create the view tree and pass it to bind. bind checks each child in a fixed
 * order and either builds the binding with all five views or throws, naming the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout invoice_filter.
 */
public final class InvoiceFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageTextView itvSelectAll;

    @NonNull
    public final ImageTextView itvSelectQr;

    @NonNull
    public final ImageTextView itvSelectTrad;

    @NonNull
    public final ImageTextView itvSelectCarrier;

    @NonNull
    public final ImageView ivFilter;

    public InvoiceFilterBinding(@NonNull ConstraintLayout root,
            @NonNull ImageTextView itvSelectAll,
            @NonNull ImageTextView itvSelectQr,
            @NonNull ImageTextView itvSelectTrad,
            @NonNull ImageTextView itvSelectCarrier,
            @NonNull ImageView ivFilter) {
        this.root = root;
        this.itvSelectAll = itvSelectAll;
        this.itvSelectQr = itvSelectQr;
        this.itvSelectTrad = itvSelectTrad;
        this.itvSelectCarrier = itvSelectCarrier;
        this.ivFilter = ivFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and without attaching, so the caller must place
        // getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; it is done manually below. Passing a null
        // parent together with attachToParent true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.invoice_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss, so when several views are absent only the earliest is
        // reported. For example, with both itv_select_qr and iv_filter missing, id still holds
        // itv_select_qr when the break happens, and the thrown message names that resource.
        missingId:
        {
            id = R.id.itv_select_all;
            ImageTextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.itv_select_qr;
            ImageTextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.itv_select_trad;
            ImageTextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.itv_select_carrier;
            ImageTextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_filter;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // v0 to v4 are passed in the constructor's parameter order, and rootView must be a
            // ConstraintLayout or the cast fails.
            return new InvoiceFilterBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
