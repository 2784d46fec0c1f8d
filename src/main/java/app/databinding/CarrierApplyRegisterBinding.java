/*
 * Binds the views of the carrier_apply_register layout to typed fields. bind requires seventeen
 * child views, looks them up by id in a fixed order, and throws NullPointerException naming the
 * first id that is absent. When all are present, it casts the root to ConstraintLayout and passes
 * the views to the constructor. The constructor's assignments, not the parameter names, decide
 * which view each field holds. loadingIndicator is the one field that bind does not supply; it is
 * found on the root by id inside the constructor.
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
import galdenia.mtel.loyalty.widgets.EditTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout carrier_apply_register.
 */
public final class CarrierApplyRegisterBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object bind received as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditTextView confirmPasswordInput;

    @NonNull
    public final EditTextView etPhoneNumber;

    @NonNull
    public final EditTextView etEmail;

    @NonNull
    public final EditTextView etVerifyCode;

    @NonNull
    public final EditTextView etVerifyCodeAgain;

    @NonNull
    public final CheckBox cbShowVerifyCode;

    @NonNull
    public final CheckBox cbShowVerifyCodeAgain;

    @NonNull
    public final TextView tvRegisterNav;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditTextView phoneInput;

    @NonNull
    public final EditTextView confirmInput;

    @NonNull
    public final EditTextView emailInput;

    @NonNull
    public final EditTextView passwordInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Takes the root plus seventeen views, in the same order bind finds them.
     */
    public CarrierApplyRegisterBinding(@NonNull ConstraintLayout root,
            @NonNull EditTextView confirmPasswordInput,
            @NonNull EditTextView etPhoneNumber,
            @NonNull EditTextView etEmail,
            @NonNull EditTextView etVerifyCode,
            @NonNull EditTextView etVerifyCodeAgain,
            @NonNull CheckBox cbShowVerifyCode,
            @NonNull CheckBox cbShowVerifyCodeAgain,
            @NonNull TextView tvRegisterNav,
            @NonNull Button btnSubmit,
            @NonNull EditTextView phoneInput,
            @NonNull EditTextView confirmInput,
            @NonNull EditTextView emailInput,
            @NonNull EditTextView passwordInput,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull Button negativeButton,
            @NonNull Button positiveButton) {
        this.root = root;
        this.confirmPasswordInput = etVerifyCodeAgain;
        this.etPhoneNumber = etPhoneNumber;
        this.etEmail = etEmail;
        this.etVerifyCode = etVerifyCode;
        this.etVerifyCodeAgain = etVerifyCodeAgain;
        this.cbShowVerifyCode = cbShowVerifyCode;
        this.cbShowVerifyCodeAgain = cbShowVerifyCodeAgain;
        this.tvRegisterNav = tvRegisterNav;
        this.btnSubmit = btnSubmit;
        this.phoneInput = etPhoneNumber;
        this.confirmInput = etVerifyCodeAgain;
        this.emailInput = etEmail;
        this.passwordInput = etVerifyCode;
        this.titleText = titleText;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        // findViewById searches root and all of its descendants for loading_indicator when the
        // binding is built.
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent: the root is returned unattached and without layout parameters from
     * a container.
     */
    @NonNull
    public static CarrierApplyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root rather than parent. The
     * root is then added to parent by hand when attachToParent is true, which requires parent to
     * be non-null.
     */
    @NonNull
    public static CarrierApplyRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyRegisterBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it is the id of the first view that could not
        // be found.
        int id;
        missingId:
        {
            // The order of these seventeen checks decides which id is reported: if both et_email
            // and btn_submit are missing, the message names et_email, since it is checked third
            // and btn_submit ninth.
            id = R.id.confirm_password_input;
            EditTextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.et_phone_number;
            EditTextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.et_email;
            EditTextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.et_verify_code;
            EditTextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.et_verify_code_again;
            EditTextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // findChildViewById is generic and its result is cast to the local's type, so a view
            // of another type at this id fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.cb_show_verify_code;
            CheckBox v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.cb_show_verify_code_again;
            CheckBox v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_register_nav;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.phone_input;
            EditTextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.confirm_input;
            EditTextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditTextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditTextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.negative_button;
            Button v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.positive_button;
            Button v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups returned non-null; rootView must be a
            // ConstraintLayout for the cast to succeed.
            return new CarrierApplyRegisterBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16);
        }
        // Built from the id left by the failed lookup; getResourceName gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
