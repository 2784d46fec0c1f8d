/*
 * Collects the views of the verification_code layout: six code-entry EditTexts, text views, two
 * ConstraintLayout containers, a countdown view and a loading indicator. inflate creates the tree
 * and delegates to bind. bind performs 22 lookups in sequence and passes the results positionally
 * to the constructor, or throws a NullPointerException naming the first id not found. Each of the
 * six edtSendOtp ids is looked up twice, so edtSendOtpN and digitN hold the same view.
 * loadingIndicator is the one field bind does not supply; the constructor fetches it from the root
 * by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import android.widget.EditText;
import galdenia.mtel.loyalty.fragment.authentication.ResendCountdownView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout verification_code.
 */
public final class VerificationCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * ResendCountdownView is an app widget from the authentication package. bind requires the view
     * under cv_btnresendcode to have that type.
     */
    @NonNull
    public final ResendCountdownView cvBtnresendcode;

    /**
     * Typed as plain View, so whatever widget carries group_verify_code_not_receive is accepted.
     * The same holds for groupVerifyCodeIsSent.
     */
    @NonNull
    public final View groupVerifyCodeNotReceive;

    @NonNull
    public final View groupVerifyCodeIsSent;

    /**
     * These fields are declared in the order 2, 3, 1, 4, 5, 6, and the constructor parameters
     * follow that order. bind passes v3 to v8 in the same order, so each field still receives the
     * view with its own id.
     */
    @NonNull
    public final EditText edtSendOtp2;

    @NonNull
    public final EditText edtSendOtp3;

    @NonNull
    public final EditText edtSendOtp1;

    @NonNull
    public final EditText edtSendOtp4;

    @NonNull
    public final EditText edtSendOtp5;

    @NonNull
    public final EditText edtSendOtp6;

    /**
     * Bound to cl_verification. clNextextendedfab below is bound to cl_nextextendedfab.
     */
    @NonNull
    public final ConstraintLayout clVerification;

    @NonNull
    public final ConstraintLayout clNextextendedfab;

    /**
     * Filled from a second lookup of edtSendOtp1, so this field and edtSendOtp1 hold one EditText:
     * text or focus changes made through either show up in the other. digit2 to digit6 pair with
     * edtSendOtp2 to edtSendOtp6 in the same way.
     */
    @NonNull
    public final EditText digit1;

    @NonNull
    public final EditText digit2;

    @NonNull
    public final EditText digit3;

    @NonNull
    public final EditText digit4;

    @NonNull
    public final EditText digit5;

    @NonNull
    public final EditText digit6;

    /**
     * The five TextViews below are bound to tv_sentever, tv_godgift, tv_resendverify, btn_fag and
     * tv_toptittle, in that order.
     */
    @NonNull
    public final TextView tvSentever;

    @NonNull
    public final TextView tvGodgift;

    @NonNull
    public final TextView tvResendverify;

    @NonNull
    public final TextView btnFag;

    @NonNull
    public final TextView tvToptittle;

    /**
     * Not a constructor parameter. The constructor resolves it by id on the root, outside the
     * missing-id check in bind.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Takes 23 views in exactly the order bind produces them. loadingIndicator is derived inside
     * the constructor rather than passed in.
     */
    public VerificationCodeBinding(@NonNull ConstraintLayout root,
            @NonNull ResendCountdownView cvBtnresendcode,
            @NonNull View groupVerifyCodeNotReceive,
            @NonNull View groupVerifyCodeIsSent,
            @NonNull EditText edtSendOtp2,
            @NonNull EditText edtSendOtp3,
            @NonNull EditText edtSendOtp1,
            @NonNull EditText edtSendOtp4,
            @NonNull EditText edtSendOtp5,
            @NonNull EditText edtSendOtp6,
            @NonNull ConstraintLayout clVerification,
            @NonNull ConstraintLayout clNextextendedfab,
            @NonNull EditText digit1,
            @NonNull EditText digit2,
            @NonNull EditText digit3,
            @NonNull EditText digit4,
            @NonNull EditText digit5,
            @NonNull EditText digit6,
            @NonNull TextView tvSentever,
            @NonNull TextView tvGodgift,
            @NonNull TextView tvResendverify,
            @NonNull TextView btnFag,
            @NonNull TextView tvToptittle) {
        this.root = root;
        this.cvBtnresendcode = cvBtnresendcode;
        this.groupVerifyCodeNotReceive = groupVerifyCodeNotReceive;
        this.groupVerifyCodeIsSent = groupVerifyCodeIsSent;
        this.edtSendOtp2 = edtSendOtp2;
        this.edtSendOtp3 = edtSendOtp3;
        this.edtSendOtp1 = edtSendOtp1;
        this.edtSendOtp4 = edtSendOtp4;
        this.edtSendOtp5 = edtSendOtp5;
        this.edtSendOtp6 = edtSendOtp6;
        this.clVerification = clVerification;
        this.clNextextendedfab = clNextextendedfab;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.tvSentever = tvSentever;
        this.tvGodgift = tvGodgift;
        this.tvResendverify = tvResendverify;
        this.btnFag = btnFag;
        this.tvToptittle = tvToptittle;
        // Searches the tree under the root ConstraintLayout passed in, which is the whole inflated
        // verification_code layout.
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerificationCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups follow the constructor's parameter order. The first null breaks out with id
            // still set; for example, a missing cl_verification leaves id at R.id.cl_verification
            // after nine successful lookups.
            id = R.id.cv_btnresendcode;
            ResendCountdownView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.group_verify_code_not_receive;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.group_verify_code_is_sent;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp2;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp3;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp1;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp4;
            EditText v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp5;
            EditText v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp6;
            EditText v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_verification;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.cl_nextextendedfab;
            ConstraintLayout v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // Second pass over the six edtSendOtp ids, now in numeric order 1 to 6, feeding the
            // digit1 to digit6 parameters. Each of these ids was already found in the first pass,
            // so these lookups return the same EditTexts.
            id = R.id.edtSendOtp1; // the code box the user types in (one view, two names)
            EditText v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp2; // the code box the user types in (one view, two names)
            EditText v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp3; // the code box the user types in (one view, two names)
            EditText v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp4; // the code box the user types in (one view, two names)
            EditText v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp5; // the code box the user types in (one view, two names)
            EditText v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.edtSendOtp6; // the code box the user types in (one view, two names)
            EditText v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            // The remaining five lookups fill the text views, ending with tv_toptittle.
            id = R.id.tv_sentever;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.tv_godgift;
            TextView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.tv_resendverify;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.btn_fag;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.tv_toptittle;
            TextView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            // Positional: v3 to v8 fill edtSendOtp2, 3, 1, 4, 5, 6 and v11 to v16 fill digit1 to
            // digit6. Reordering either side without the other would swap views between fields.
            return new VerificationCodeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21);
        }
        // Only reached after a break. It turns the remembered id into its package:id/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
