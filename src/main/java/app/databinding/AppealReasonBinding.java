/*
 * Binds the appeal_reason layout: a loading overlay, check boxes, free-text inputs with a counter,
 * a number label, a close icon and a submit button. The inflate overloads create the view and
 * delegate to bind. bind resolves fourteen child ids in a fixed sequence and stops at the first
 * one missing, naming it in a NullPointerException. The constructor takes the views in the same
 * order bind finds them, so an instance from bind has all fourteen fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout appeal_reason.
 */
public final class AppealReasonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clLoading;

    @NonNull
    public final CheckBox cbOther;

    @NonNull
    public final EditText etOtherReason;

    @NonNull
    public final CheckBox cbOne;

    @NonNull
    public final CheckBox cbTwo;

    @NonNull
    public final CheckBox cbThree;

    @NonNull
    public final Button btnSubmit;

    /**
     * Typed as a plain View, so any widget with the input_frame_other id satisfies the lookup.
     */
    @NonNull
    public final View inputFrameOther;

    @NonNull
    public final ConstraintLayout clOtherInputContainer;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView counterText;

    /**
     * Filled from other_reason_check_box, an id separate from the cb_other id that fills cbOther,
     * so bind requires both to exist.
     */
    @NonNull
    public final CheckBox otherReasonCheckBox;

    /**
     * Filled from other_reason_input, separate from et_other_reason. Both ids must be present for
     * bind to succeed.
     */
    @NonNull
    public final EditText otherReasonInput;

    /**
     * Parameter order matches bind's lookup order, v0 through v13. Reordering one without the
     * other would put views into the wrong fields.
     */
    public AppealReasonBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clLoading,
            @NonNull CheckBox cbOther,
            @NonNull EditText etOtherReason,
            @NonNull CheckBox cbOne,
            @NonNull CheckBox cbTwo,
            @NonNull CheckBox cbThree,
            @NonNull Button btnSubmit,
            @NonNull View inputFrameOther,
            @NonNull ConstraintLayout clOtherInputContainer,
            @NonNull TextView tvNumber,
            @NonNull ImageView ivClose,
            @NonNull TextView counterText,
            @NonNull CheckBox otherReasonCheckBox,
            @NonNull EditText otherReasonInput) {
        this.root = root;
        this.clLoading = clLoading;
        this.cbOther = cbOther;
        this.etOtherReason = etOtherReason;
        this.cbOne = cbOne;
        this.cbTwo = cbTwo;
        this.cbThree = cbThree;
        this.btnSubmit = btnSubmit;
        this.inputFrameOther = inputFrameOther;
        this.clOtherInputContainer = clOtherInputContainer;
        this.tvNumber = tvNumber;
        this.ivClose = ivClose;
        this.counterText = counterText;
        this.otherReasonCheckBox = otherReasonCheckBox;
        this.otherReasonInput = otherReasonInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppealReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppealReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and only added to the parent when attachToParent is
        // true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.appeal_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppealReasonBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first null. For example, if cb_two is absent, the error names
        // cb_two, and cb_three and the ten ids after it are never searched.
        missingId:
        {
            id = R.id.cl_loading;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cb_other;
            CheckBox v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.et_other_reason;
            EditText v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cb_one;
            CheckBox v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.cb_two;
            CheckBox v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cb_three;
            CheckBox v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.input_frame_other;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.cl_other_input_container;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_number;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.counter_text;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.other_reason_check_box;
            CheckBox v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.other_reason_input;
            EditText v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            // The root cast happens only after all fourteen children are found, so a missing child
            // is reported before any cast error.
            return new AppealReasonBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
