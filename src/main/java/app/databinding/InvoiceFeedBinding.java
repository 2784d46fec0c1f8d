/*
 * Binds one row of layout invoice_feed_list_item. bind checks three text views under the root and
 * passes them to the constructor. The constructor then fetches three more views and builds an
 * overlay binding, all by unchecked findViewById on the row root. Only a missing one of the three
 * checked ids makes bind throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.OverlayBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_feed_list_item.
 */
public final class InvoiceFeedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from R.id.invoice_feed_item_amount_text; productName and source come from the
     * matching product_name_text and source_text ids.
     */
    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView source;

    /**
     * This field and the three after it are set in the constructor by findViewById on the row
     * root. Each of the three plain view fields holds null when its id is missing from the row.
     */
    @NonNull
    public final TextView feedStatusText;

    @NonNull
    public final LinearLayout llFeedAfterOpenedInfo;

    @NonNull
    public final View loadMoreView;

    @NonNull
    public final OverlayBinding overlayBinding;

    /**
     * Only the root and three text views are parameters. Everything else is derived from view, so
     * a directly built binding depends on view containing those ids.
     */
    public InvoiceFeedBinding(@NonNull ConstraintLayout view,
            @NonNull TextView amount,
            @NonNull TextView productName,
            @NonNull TextView source) {
        this.root = view;
        this.amount = amount;
        this.productName = productName;
        this.source = source;
        this.feedStatusText = view.findViewById(R.id.feed_status_text);
        this.llFeedAfterOpenedInfo = view.findViewById(R.id.ll_feed_after_opened_info);
        this.loadMoreView = view.findViewById(R.id.load_more_view);
        // The view with id overlay_binding goes to OverlayBinding.bind, whatever findViewById
        // returned for it.
        this.overlayBinding = OverlayBinding.bind(view.findViewById(R.id.overlay_binding));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invoice_feed_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceFeedBinding bind(@NonNull View rootView) {
        int id;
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
            // Reached only when all three lookups succeed. The root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new InvoiceFeedBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only invoice_feed_item_source_text is absent, the first two lookups pass
        // and the message ends in id/invoice_feed_item_source_text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
