/*
 * Inflates or wraps the invoice_feed_item layout and exposes its ConstraintLayout root plus three
 * TextViews for amount, product name and source. Both inflate overloads end in bind, which looks
 * up each child by resource id. If any child is missing, bind throws before a binding is created,
 * so a caller gets either every field filled or an exception.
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
 * View binding of layout invoice_feed_item.
 */
public final class InvoiceFeedItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView sourceText;

    public InvoiceFeedItemBinding(@NonNull ConstraintLayout layout,
            @NonNull TextView amountText,
            @NonNull TextView productNameText,
            @NonNull TextView sourceText) {
        this.root = layout;
        this.amountText = amountText;
        this.productNameText = productNameText;
        this.sourceText = sourceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build suitable layout params; the inflater
        // itself never attaches here. When attachToParent is true, the parent must be non-null, or
        // the addView call below throws.
        View root = inflater.inflate(R.layout.invoice_feed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceFeedItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if the amount text is found but the product name
        // is not, id is invoice_feed_item_product_name_text and the message names that resource.
        missingId:
        {
            id = R.id.invoice_feed_item_amount_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.invoice_feed_item_product_name_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.invoice_feed_item_source_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new InvoiceFeedItemBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
