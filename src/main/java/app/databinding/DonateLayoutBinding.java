/*
 * Binds the donate layout. Four children are required and checked by bind, while llDonate is
 * looked up by the constructor itself. inflate builds the tree from R.layout.donate_layout and
 * routes it through bind, which throws naming the first required child it cannot find.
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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout donate_layout.
 */
public final class DonateLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llEditType;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvSkip;

    /**
     * Not a constructor parameter; it is filled by a findViewById call in the constructor, outside
     * bind's checked lookups, and holds whatever that call returns.
     */
    @NonNull
    public final LinearLayout llDonate;

    /**
     * Only four views are passed in; the fifth field is derived from root below.
     */
    public DonateLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout llEdit,
            @NonNull LinearLayout llEditType,
            @NonNull LinearLayout llDialog,
            @NonNull TextView tvSkip) {
        this.root = root;
        this.llEdit = llEdit;
        this.llEditType = llEditType;
        this.llDialog = llDialog;
        this.tvSkip = tvSkip;
        // Runs in the constructor, so llDonate is also set when the constructor is called
        // directly; findViewById searches root itself as well as its descendants.
        this.llDonate = root.findViewById(R.id.ll_donate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DonateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the new root; with attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.donate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DonateLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The order ll_edit, ll_edit_type, ll_dialog, tv_skip decides which missing ID is reported
        // when several are absent.
        missingId:
        {
            id = R.id.ll_edit;
            LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_edit_type;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_dialog;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DonateLayoutBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
