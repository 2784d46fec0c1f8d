/*
 * Gives typed access to a dialog's cancel and OK buttons and its title and message text views.
 * inflate builds the tree from R.layout.dialog and hands the root to bind, which resolves the four
 * children in a fixed order and throws naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog.
 */
public final class DialogBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    /**
     * Filled from the view with ID message_pop.
     */
    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    /**
     * Assigns the given views without checks; bind is the path that confirms each one exists
     * first.
     */
    public DialogBinding2(@NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button okButton,
            @NonNull TextView contentView,
            @NonNull TextView titleView) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel, OK, message, title; if several are absent, only the first in this
        // order is named in the exception.
        missingId:
        {
            id = R.id.cancel_button;
            // The generic lookup casts to the declared type, so a view with this ID that is not a
            // Button throws ClassCastException here.
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ok_button;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.message_pop;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // v3 (message_pop) becomes contentView and v4 (title) becomes titleView.
            return new DialogBinding2((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        // Reached only by a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
