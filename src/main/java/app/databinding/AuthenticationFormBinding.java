/*
 * Binds the authentication_form layout: a root ConstraintLayout with phone and invite-code inputs,
 * an error text and a register button. The inflate overloads create the view and call bind. bind
 * resolves each id in order and throws on the first one missing. Two ids are each looked up twice,
 * so six fields hold four distinct child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout authentication_form.
 */
public final class AuthenticationFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the et_phone_number lookup, the same id that fills etPhoneNumber.
     */
    @NonNull
    public final EditText phoneInput;

    /**
     * Filled from the et_invite_code lookup, the same id that fills etInviteCode.
     */
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView tvRegisterError;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final Button btnRegister;

    public AuthenticationFormBinding(@NonNull ConstraintLayout root,
            @NonNull EditText phoneInput,
            @NonNull EditText emailInput,
            @NonNull TextView tvRegisterError,
            @NonNull EditText etInviteCode,
            @NonNull EditText etPhoneNumber,
            @NonNull Button btnRegister) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.tvRegisterError = tvRegisterError;
        this.etInviteCode = etInviteCode;
        this.etPhoneNumber = etPhoneNumber;
        this.btnRegister = btnRegister;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AuthenticationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthenticationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only on request. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.authentication_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthenticationFormBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_phone_number; // the phone field the form validates (one view, two names)
            EditText v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.et_invite_code; // the invite code field (one view, two names)
            EditText v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // Reached only after both inputs were found, so a missing error text is reported even
            // though the inputs exist.
            id = R.id.tv_register_error;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Repeats the lookup already done for v1. If that lookup found the view, this one
            // finds it as well, so this check cannot be the one that fails.
            id = R.id.et_invite_code;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Repeats the et_phone_number lookup done for v0, with the same outcome.
            id = R.id.et_phone_number;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.btn_register;
            Button v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Arguments follow constructor order, so v0 and v4 both receive the phone view, and v1
            // and v3 both receive the invite-code view.
            return new AuthenticationFormBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
