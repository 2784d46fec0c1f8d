/*
 * Binds the inflated layout_winning_dialog2 tree to typed fields for its divider, its close image
 * and its text views. inflate creates the tree under an optional parent and hands it to bind. bind
 * looks up each of the seven child views in a fixed order and passes them, with the root, to the
 * constructor. The first absent view stops the lookup and its resource name goes into a
 * NullPointerException, so no binding is built with a missing view.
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

/**
 * View binding of layout layout_winning_dialog2.
 */
public final class WinningDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView check;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView tvInvoicePeriod;

    @NonNull
    public final TextView tvPrize;

    @NonNull
    public final TextView tvTicketNo;

    /**
     * Only stores the references it is given; it does no lookups or checks of its own.
     */
    public WinningDialogBinding(@NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull ImageView close,
            @NonNull TextView check,
            @NonNull TextView btnShare,
            @NonNull TextView tvInvoicePeriod,
            @NonNull TextView tvPrize,
            @NonNull TextView tvTicketNo) {
        this.root = root;
        this.divider = divider;
        this.close = close;
        this.check = check;
        this.btnShare = btnShare;
        this.tvInvoicePeriod = tvInvoicePeriod;
        this.tvPrize = tvPrize;
        this.tvTicketNo = tvTicketNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WinningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false gives the root that parent's layout params;
        // attaching, if asked, is done separately so that bind still receives the inflated root.
        View root = inflater.inflate(R.layout.layout_winning_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinningDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this labeled block leaves id pointing at
        // the view that was not found.
        missingId:
        {
            id = R.id.divider;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.close;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.check;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.btn_share;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_invoice_period;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_prize;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_ticket_no;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the cast requires the root view to be
            // a ConstraintLayout.
            return new WinningDialogBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // getResourceName turns the numeric id into its resource name. For example, a missing
        // close view gives a message ending in id/close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
