/*
 * Binds the views of the carrier_apply_in_process layout to typed final fields, so callers can
 * reach them without their own lookups. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up twelve required child views by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. When all twelve are found, bind casts
 * the root to ConstraintLayout and hands the views to the constructor, which stores them.
 * loadingIndicator has no lookup of its own and refers to the same view as loadingView.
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
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_apply_in_process.
 */
public final class CarrierApplyInProcessBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the inflated root before constructing, so it must be a
     * ConstraintLayout.
     */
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

    @NonNull
    public final View layoutVerifyCode;

    @NonNull
    public final TextView textVerifyCode;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button btnResend;

    @NonNull
    public final TextView textSubmit;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    /**
     * A second name for the loading view: the constructor assigns it the same object as
     * loadingView, so showing or hiding either one affects a single widget.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Stores the views as given and does no lookups or null checks itself, so the NonNull
     * annotations are kept only by callers such as bind.
     */
    public CarrierApplyInProcessBinding(@NonNull ConstraintLayout root,
            @NonNull Button btnOpenBroadcast,
            @NonNull TextView textPhone,
            @NonNull View layoutResendTimer,
            @NonNull View layoutResendCode,
            @NonNull TextView textResendTimer,
            @NonNull EditText passwordInput,
            @NonNull View layoutVerifyCode,
            @NonNull TextView textVerifyCode,
            @NonNull CheckBox checkBox,
            @NonNull Button btnResend,
            @NonNull TextView textSubmit,
            @NonNull AVLoadingIndicatorView loadingView) {
        this.root = root;
        this.btnOpenBroadcast = btnOpenBroadcast;
        this.textPhone = textPhone;
        this.layoutResendTimer = layoutResendTimer;
        this.layoutResendCode = layoutResendCode;
        this.textResendTimer = textResendTimer;
        this.passwordInput = passwordInput;
        this.layoutVerifyCode = layoutVerifyCode;
        this.textVerifyCode = textVerifyCode;
        this.checkBox = checkBox;
        this.btnResend = btnResend;
        this.textSubmit = textSubmit;
        this.loadingView = loadingView;
        this.loadingIndicator = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static CarrierApplyInProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, with attachToRoot always
     * false, so the inflated root rather than the parent reaches bind; attaching is done by hand
     * afterwards. When attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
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
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found, which is what the error message reports.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and the first null ends the block: if both
            // text_phone and btn_resend are absent, the exception names text_phone.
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
            id = R.id.layout_verify_code;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.text_verify_code;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.btn_resend;
            Button v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.text_submit;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            AVLoadingIndicatorView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new CarrierApplyInProcessBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
