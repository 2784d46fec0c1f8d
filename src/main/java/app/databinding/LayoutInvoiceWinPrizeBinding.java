/*
 * Binds layout_invoice_win_prize by finding its one required text view under the root. bind is the
 * only entry point, and it throws a NullPointerException naming text if that view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;

/**
 * View binding of layout layout_invoice_win_prize (the winning hint of an invoice detail).
 */
public final class LayoutInvoiceWinPrizeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clInvoiceWinPrize;

    @NonNull
    public final TextView text;

    private LayoutInvoiceWinPrizeBinding(@NonNull ConstraintLayout clInvoiceWinPrize, @NonNull TextView text) {
        this.clInvoiceWinPrize = clInvoiceWinPrize;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is kept in clInvoiceWinPrize, the value getRoot returns.
        return clInvoiceWinPrize;
    }

    @NonNull
    public static LayoutInvoiceWinPrizeBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block: a missing text view throws at once with its
        // resource name.
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text));
        }
        // Only reached when text was found, and the root must be a ConstraintLayout.
        return new LayoutInvoiceWinPrizeBinding((ConstraintLayout) rootView, text);
    }
}
