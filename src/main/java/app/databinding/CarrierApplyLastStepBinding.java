/*
 * Binds the views of the carrier_apply_last_step layout to typed fields. inflate passes the
 * inflated root to bind, which requires ten child views by id in a fixed order and throws on the
 * first one that is absent, naming it by resource name. Otherwise bind casts the root to
 * ConstraintLayout and calls the constructor. The constructor fills three more fields itself:
 * phoneInput refers to the same view as phoneNumberInput, while emailInput and loadingIndicator
 * are looked up on the root by id at that point rather than passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout carrier_apply_last_step.
 */
public final class CarrierApplyLastStepBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button otpButton;

    @NonNull
    public final TextView tvGoOtpInputLink;

    @NonNull
    public final EditText phoneNumberInput;

    @NonNull
    public final EditText verifyCodeInput;

    @NonNull
    public final EditText carrierCodeInput;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView verifyCodeText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button nextButton;

    /**
     * Assigned from the phoneNumberInput parameter, so it is always the same object as
     * phoneNumberInput.
     */
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Takes the root and ten views; the three fields missing from the parameter list are filled in
     * the body from these.
     */
    public CarrierApplyLastStepBinding(@NonNull ConstraintLayout root,
            @NonNull Button otpButton,
            @NonNull TextView tvGoOtpInputLink,
            @NonNull EditText phoneNumberInput,
            @NonNull EditText verifyCodeInput,
            @NonNull EditText carrierCodeInput,
            @NonNull TextView phoneText,
            @NonNull TextView emailText,
            @NonNull TextView verifyCodeText,
            @NonNull CheckBox checkBox,
            @NonNull Button nextButton) {
        this.root = root;
        this.otpButton = otpButton;
        this.tvGoOtpInputLink = tvGoOtpInputLink;
        this.phoneNumberInput = phoneNumberInput;
        this.verifyCodeInput = verifyCodeInput;
        this.carrierCodeInput = carrierCodeInput;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.verifyCodeText = verifyCodeText;
        this.checkBox = checkBox;
        this.nextButton = nextButton;
        this.phoneInput = phoneNumberInput;
        // findViewById searches root and all of its descendants, so these views may sit anywhere
        // in the inflated tree.
        this.emailInput = root.findViewById(R.id.email_input);
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A form with no parent: the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static CarrierApplyLastStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent itself when asked, so bind
     * always receives the layout's own root. A null parent with attachToParent true fails in
     * addView with NullPointerException.
     */
    @NonNull
    public static CarrierApplyLastStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_last_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyLastStepBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break out of the labelled block the message
        // names exactly the first missing view.
        int id;
        missingId:
        {
            id = R.id.otp_button;
            Button v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_go_otp_input_link;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.phone_number_input;
            EditText v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.verify_code_input;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.carrier_code_input;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.phone_text;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.email_text;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.verify_code_text;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // All ten views are non-null here; the cast fails with ClassCastException if the
            // layout's root is some other ViewGroup.
            return new CarrierApplyLastStepBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // getResourceName gives the full package:type/entry name of the missing id, and the
        // NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
