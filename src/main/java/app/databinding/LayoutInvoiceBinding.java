/*
 * Binds layout_invoice by wrapping its LinearLayout root. Only bind creates one, and no child
 * views are looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_invoice (the product section of an invoice detail).
 */
public final class LayoutInvoiceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    private LayoutInvoiceBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutInvoiceBinding bind(@NonNull View rootView) {
        // Throws a ClassCastException if the view is not a LinearLayout.
        return new LayoutInvoiceBinding((LinearLayout) rootView);
    }
}
