/*
 * Binds the love_code_item layout, whose constraint-layout root holds two text views for a name
 * and a code. inflate builds the tree and bind fills the fields, throwing if either text view is
 * absent.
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
 * View binding of layout love_code_item.
 */
public final class LoveCodeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCode;

    /**
     * Not a separate child: bind passes the root view here too, so layout and root refer to the
     * same object.
     */
    @NonNull
    public final ConstraintLayout layout;

    public LoveCodeItemBinding(@NonNull ConstraintLayout layout,
            @NonNull TextView tvName,
            @NonNull TextView tvCode,
            @NonNull ConstraintLayout layout2) {
        this.root = layout;
        this.tvName = tvName;
        this.tvCode = tvCode;
        this.layout = layout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoveCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoveCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attachment happens in the next step when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.love_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoveCodeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run name then code, with id updated first, so a layout without tv_code ends
            // the block with id equal to R.id.tv_code and the message names it.
            id = R.id.tv_name;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_code;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast requires the root of the layout to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new LoveCodeItemBinding((ConstraintLayout) rootView, v1, v2, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
