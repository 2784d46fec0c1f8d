/*
 * Binds the five child views of the carrier_apply_lost_verify_code layout, two buttons and three
 * text views, to typed fields. inflate passes the inflated root to bind, which looks up each view
 * by id and throws naming the first id it cannot find. Otherwise bind builds the binding with the
 * root cast to ConstraintLayout.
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
 * View binding of layout carrier_apply_lost_verify_code.
 */
public final class CarrierApplyLostVerifyCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView lostVerifyCodeLink;

    @NonNull
    public final Button lostVerifyCodeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button openMainButton;

    /**
     * Plain field assignment with no checks; it is normally reached through bind, which has
     * already found every view.
     */
    public CarrierApplyLostVerifyCodeBinding(@NonNull ConstraintLayout root,
            @NonNull TextView lostVerifyCodeLink,
            @NonNull Button lostVerifyCodeButton,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull Button openMainButton) {
        this.root = root;
        this.lostVerifyCodeLink = lostVerifyCodeLink;
        this.lostVerifyCodeButton = lostVerifyCodeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.openMainButton = openMainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is left unattached.
     */
    @NonNull
    public static CarrierApplyLostVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent itself only when attachToParent is true, so
     * the returned binding always wraps the layout root; parent must be non-null in that case.
     */
    @NonNull
    public static CarrierApplyLostVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_lost_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyLostVerifyCodeBinding bind(@NonNull View rootView) {
        // After a failed lookup, id still holds that view's id, and the exception message is built
        // from it.
        int id;
        missingId:
        {
            id = R.id.lost_verify_code_link;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.lost_verify_code_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.open_main_button;
            Button v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new CarrierApplyLostVerifyCodeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // getResourceName converts the id to its full resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
