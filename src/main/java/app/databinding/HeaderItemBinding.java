/*
 * Binds the rule_header layout, whose name differs from the class name, to a ConstraintLayout
 * root, a rule TextView and a divider View. inflate builds the layout and delegates to bind. bind
 * checks tv_rule and then v_divider, and throws a NullPointerException naming the first one that
 * is absent.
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
 * View binding of layout rule_header.
 */
public final class HeaderItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvRule;

    /**
     * The field is typed as plain View, so v_divider may be any view class in the layout without
     * failing the lookup.
     */
    @NonNull
    public final View vDivider;

    public HeaderItemBinding(@NonNull ConstraintLayout view,
            @NonNull TextView tvRule,
            @NonNull View vDivider) {
        this.root = view;
        this.tvRule = tvRule;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rule_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing id leaves this block with id still set to that entry, so the exception below
        // reports exactly the first lookup that returned null.
        missingId:
        {
            id = R.id.tv_rule;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.v_divider;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new HeaderItemBinding((ConstraintLayout) rootView, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
