/*
 * Binds the message_dialog2 layout, exposing only its ConstraintLayout root and one nested
 * ConstraintLayout found by the cl_button ID. inflate builds and optionally attaches the tree,
 * then bind checks that child and throws if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout message_dialog2.
 */
public final class MessageDialog2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clButton;

    public MessageDialog2(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clButton) {
        this.root = root;
        this.clButton = clButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MessageDialog2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialog2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so root is the dialog layout itself and can be
        // passed to bind.
        View root = inflater.inflate(R.layout.message_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialog2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, a failure always reports cl_button.
            id = R.id.cl_button;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, and any other root type throws
            // ClassCastException.
            return new MessageDialog2((ConstraintLayout) rootView, v0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
