/*
 * Binds the invoice_sort layout: a ConstraintLayout root with two ImageTextView options,
 * itvInvoiceTime and itvVerifiedTime. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves both children before constructing, and otherwise throws with the id that was
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout invoice_sort.
 */
public final class InvoiceSortBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageTextView itvInvoiceTime;

    @NonNull
    public final ImageTextView itvVerifiedTime;

    public InvoiceSortBinding(@NonNull ConstraintLayout root,
            @NonNull ImageTextView itvInvoiceTime,
            @NonNull ImageTextView itvVerifiedTime) {
        this.root = root;
        this.itvInvoiceTime = itvInvoiceTime;
        this.itvVerifiedTime = itvVerifiedTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually, never by the inflater; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.invoice_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceSortBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups reuse id, so a failure on itv_invoice_time reports that id and skips the
        // second lookup; only a miss on itv_verified_time reports itv_verified_time.
        missingId:
        {
            id = R.id.itv_invoice_time;
            ImageTextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.itv_verified_time;
            ImageTextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            return new InvoiceSortBinding((ConstraintLayout) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
