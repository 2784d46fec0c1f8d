/*
 * Binds the dialog_common layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up three required text views under that root and stores them with
 * the root in one immutable holder. Both inflate overloads end in bind, so every instance bind
 * returns holds non-null views; a missing view raises an exception instead of returning a partly
 * filled object.
 */
package databinding;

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
 * View binding of layout dialog_common.
 */
public final class DialogCommonBinding implements ViewBinding {

    /**
     * Holds the exact view given to bind, so getRoot returns the layout's own top view, never a
     * parent it was attached to.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvButton;

    public DialogCommonBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvCode,
            @NonNull TextView tvMessage,
            @NonNull TextView tvButton) {
        this.root = root;
        this.tvCode = tvCode;
        this.tvMessage = tvMessage;
        this.tvButton = tvButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root, with attach set
        // to false so inflate returns the root itself; attaching happens by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the id just tried,
        // so the code after the block reports exactly that view; for example, if tv_code is found
        // but tv_message is not, the error names tv_message.
        missingId:
        {
            id = R.id.tv_code;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_button;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            return new DialogCommonBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // getResourceName yields the full package:type/entry name, which makes the exception text
        // identify the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
