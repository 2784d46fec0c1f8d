/*
 * Binds the item_bill_payment_log layout and exposes its ConstraintLayout root with three
 * TextViews (payment name, date time, amount) and two ImageViews (fee type and status icons). The
 * inflate overloads create the tree and hand it to bind. bind finds the five children in order and
 * returns a binding only when every one is present, and otherwise throws naming the first missing
 * id.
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
 * View binding of layout item_bill_payment_log.
 */
public final class ItemBillPaymentLogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView paymentNameText;

    @NonNull
    public final TextView datetimeText;

    @NonNull
    public final ImageView feeTypeIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView amountText;

    public ItemBillPaymentLogBinding(@NonNull ConstraintLayout root,
            @NonNull TextView paymentNameText,
            @NonNull TextView datetimeText,
            @NonNull ImageView feeTypeIcon,
            @NonNull ImageView statusIcon,
            @NonNull TextView amountText) {
        this.root = root;
        this.paymentNameText = paymentNameText;
        this.datetimeText = datetimeText;
        this.feeTypeIcon = feeTypeIcon;
        this.statusIcon = statusIcon;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBillPaymentLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillPaymentLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent without attaching yields parent-appropriate layout
        // params. The manual addView then runs only on request and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_bill_payment_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillPaymentLogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go through ViewBindings.findChildViewById among rootView's descendants, in the
        // order payment_name_text, datetime_text, fee_type_icon, status_icon, amount_text. If
        // fee_type_icon is missing, id holds fee_type_icon at the break and the last two lookups
        // are skipped.
        missingId:
        {
            id = R.id.payment_name_text;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.datetime_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.fee_type_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.status_icon;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order: two TextViews, two ImageViews,
            // then the amount TextView. The root must be a ConstraintLayout for the cast to
            // succeed.
            return new ItemBillPaymentLogBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
