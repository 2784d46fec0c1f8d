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
 * View binding of layout carrier_apply_in_process.
 */
public final class CarrierApplyInProcessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnOpenBroadcast;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final View layoutResendTimer;

    @NonNull
    public final View layoutResendCode;

    @NonNull
    public final TextView textResendTimer;

    @NonNull
    public final EditText passwordInput;

    public CarrierApplyInProcessBinding(@NonNull ConstraintLayout root,
            @NonNull Button btnOpenBroadcast,
            @NonNull TextView textPhone,
            @NonNull View layoutResendTimer,
            @NonNull View layoutResendCode,
            @NonNull TextView textResendTimer,
            @NonNull EditText passwordInput) {
        this.root = root;
        this.btnOpenBroadcast = btnOpenBroadcast;
        this.textPhone = textPhone;
        this.layoutResendTimer = layoutResendTimer;
        this.layoutResendCode = layoutResendCode;
        this.textResendTimer = textResendTimer;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierApplyInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierApplyInProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_in_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyInProcessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_open_broadcast;
            Button v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.text_phone;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.layout_resend_timer;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.layout_resend_code;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.text_resend_timer;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            return new CarrierApplyInProcessBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
