/*
 * Binds the views of the carrier_apply_send_code layout to typed fields. bind requires nine child
 * views, looks them up by id in a fixed order, and throws NullPointerException naming the first id
 * that is absent. Otherwise it casts the root to ConstraintLayout and calls the constructor. The
 * constructor stores the nine views and fills four more fields as second names for views already
 * passed in, so the binding has thirteen child fields over nine distinct views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_apply_send_code.
 */
public final class CarrierApplySendCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final LinearLayout layoutOtpTimer;

    @NonNull
    public final LinearLayout layoutResendOtp;

    /**
     * Holds the view with id progress_indicator.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingView;

    /**
     * Holds the TextView with id tv_lost_verify_code.
     */
    @NonNull
    public final TextView navButton;

    @NonNull
    public final TextView otpTimerText;

    /**
     * Holds the TextView with id tv_resend_otp_link.
     */
    @NonNull
    public final TextView dismissButton;

    /**
     * Holds the TextView with id tv_user_phone_num.
     */
    @NonNull
    public final TextView phoneNumberText;

    /**
     * Declared as TextView but assigned the codeInput EditText, which it can hold because EditText
     * extends TextView.
     */
    @NonNull
    public final TextView inputField;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final TextView countdownText;

    public CarrierApplySendCodeBinding(@NonNull ConstraintLayout root,
            @NonNull Button sendCodeButton,
            @NonNull EditText codeInput,
            @NonNull LinearLayout layoutOtpTimer,
            @NonNull LinearLayout layoutResendOtp,
            @NonNull AVLoadingIndicatorView loadingView,
            @NonNull TextView navButton,
            @NonNull TextView otpTimerText,
            @NonNull TextView dismissButton,
            @NonNull TextView phoneNumberText) {
        this.root = root;
        this.sendCodeButton = sendCodeButton;
        this.codeInput = codeInput;
        this.layoutOtpTimer = layoutOtpTimer;
        this.layoutResendOtp = layoutResendOtp;
        this.loadingView = loadingView;
        this.navButton = navButton;
        this.otpTimerText = otpTimerText;
        this.dismissButton = dismissButton;
        this.phoneNumberText = phoneNumberText;
        this.inputField = codeInput;
        this.loadingIndicator = loadingView;
        this.sendButton = sendCodeButton;
        this.countdownText = otpTimerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, leaving the root unattached.
     */
    @NonNull
    public static CarrierApplySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root is returned, then adds it to parent when
     * attachToParent is true; parent must be non-null in that case.
     */
    @NonNull
    public static CarrierApplySendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_send_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplySendCodeBinding bind(@NonNull View rootView) {
        // After a break, id is the id of the lookup that returned null, which the error message
        // below reports.
        int id;
        missingId:
        {
            // Order matters for reporting: if tv_otp_timer and tv_user_phone_num are both absent,
            // the exception names tv_otp_timer, which is checked seventh of nine.
            id = R.id.carrier_apply_send_code_send_code_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.carrier_apply_send_code_code_input;
            EditText v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.layout_otp_timer;
            LinearLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.layout_resend_otp;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            AVLoadingIndicatorView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_lost_verify_code;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_otp_timer;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_resend_otp_link;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_user_phone_num;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            // All nine views were found; the cast throws ClassCastException unless rootView is a
            // ConstraintLayout.
            return new CarrierApplySendCodeBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        // Converts the failed id to its package:type/entry resource name for the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
