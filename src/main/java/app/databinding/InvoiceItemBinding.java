/*
 * Inflates or wraps the invoice_item layout and exposes its ConstraintLayout root, an icon
 * ImageView, an ImageTextView coin status view and six TextViews (source, date, number, amount,
 * first item and status). The inflate overloads produce the root view and pass it to bind. bind
 * resolves all eight children one by one; it constructs the binding only once every lookup has
 * succeeded, and otherwise raises an exception naming the missing id.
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
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout invoice_item.
 */
public final class InvoiceItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageTextView coinStatusView;

    @NonNull
    public final TextView sourceView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView firstItemView;

    @NonNull
    public final TextView statusView;

    /**
     * Stores views that bind has already found, in bind's lookup order; the root parameter is
     * named view here but kept as root. No checks run in this constructor.
     */
    public InvoiceItemBinding(@NonNull ConstraintLayout view,
            @NonNull ImageView icon,
            @NonNull ImageTextView coinStatusView,
            @NonNull TextView sourceView,
            @NonNull TextView dateView,
            @NonNull TextView numberView,
            @NonNull TextView amountView,
            @NonNull TextView firstItemView,
            @NonNull TextView statusView) {
        this.root = view;
        this.icon = icon;
        this.coinStatusView = coinStatusView;
        this.sourceView = sourceView;
        this.dateView = dateView;
        this.numberView = numberView;
        this.amountView = amountView;
        this.firstItemView = firstItemView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement of the returned root
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's layout params apply,
        // while addView adds the root only when asked. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.invoice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a miss it identifies exactly the view that
        // failed. For instance, if invoice_item_icon through invoice_item_amount_view resolve but
        // invoice_item_first_item_view does not, the break leaves id at that first-item id, and
        // the status lookup never runs.
        missingId:
        {
            id = R.id.invoice_item_icon;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.invoice_item_coin_status_view;
            ImageTextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.invoice_item_source_view;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.invoice_item_date_view;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.invoice_item_number_view;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.invoice_item_amount_view;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.invoice_item_first_item_view;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.invoice_item_status_view;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            // v1 to v8 match the constructor parameters by position; swapping two TextView
            // arguments would still compile but would bind the wrong view to a field. The cast
            // requires a ConstraintLayout root.
            return new InvoiceItemBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
