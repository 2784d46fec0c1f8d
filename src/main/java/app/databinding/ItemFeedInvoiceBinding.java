/*
 * Binds the item_feed_invoice layout, whose root holds three required text views. Either inflate
 * overload builds the tree and delegates to bind, which finds each view in order and throws a
 * NullPointerException naming the first one that is absent.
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
 * View binding of layout item_feed_invoice.
 */
public final class ItemFeedInvoiceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView amountText;

    public ItemFeedInvoiceBinding(@NonNull ConstraintLayout root,
            @NonNull TextView sourceText,
            @NonNull TextView productNameText,
            @NonNull TextView amountText) {
        this.root = root;
        this.sourceText = sourceText;
        this.productNameText = productNameText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeedInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflated root, not the parent, comes back for bind.
        // Attaching happens afterwards by hand.
        View root = inflater.inflate(R.layout.item_feed_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block early, so the later lookups and the return are skipped.
        missingId:
        {
            id = R.id.source_text;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // If source_text is found but product_name_text is missing, id stays at
            // product_name_text and amount_text is never looked up.
            id = R.id.product_name_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to pass.
            return new ItemFeedInvoiceBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned, so a caller never receives a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
