/*
 * Binds the item_voucher layout. bind looks up five required children by ID, stopping with an
 * exception at the first one absent. It passes the root view twice, so root and container are the
 * same ConstraintLayout. inflate creates the tree, optionally attaches it, then defers to bind.
 */
package databinding;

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
 * View binding of layout item_voucher.
 */
public final class ItemVoucherBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivVoucherItem;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvAwardName;

    @NonNull
    public final View separator;

    /**
     * container and container2 receive the same view from bind, so root and container are
     * interchangeable for bindings built that way.
     */
    public ItemVoucherBinding(@NonNull ConstraintLayout container,
            @NonNull ConstraintLayout container2,
            @NonNull ImageView ivVoucherItem,
            @NonNull TextView tvNotice,
            @NonNull TextView tvExpireTime,
            @NonNull TextView tvAwardName,
            @NonNull View separator) {
        this.root = container;
        this.container = container2;
        this.ivVoucherItem = ivVoucherItem;
        this.tvNotice = tvNotice;
        this.tvExpireTime = tvExpireTime;
        this.tvAwardName = tvAwardName;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. parent, if given, only shapes
        // the root's layout params until the root is attached below.
        View root = inflater.inflate(R.layout.item_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the constructor's parameter order. Whichever lookup first returns
            // null ends the block with id still set to its ID.
            id = R.id.item_voucher_iv_voucher_item;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_item_content;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_item_expired_time;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_item_title;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // view_voucher_divider is typed as plain View, so any view class with that ID passes
            // the check.
            id = R.id.view_voucher_divider;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // Both casts throw ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemVoucherBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, v2, v3, v4, v5, v6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's name reaches the message through getResourceName. For example, a
        // failed divider lookup reports the entry view_voucher_divider.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
