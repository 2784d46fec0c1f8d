/*
 * Binds the views of the carrier_apply_login_barcode layout to typed fields. bind requires eleven
 * child views, looks them up by id in a fixed order, and throws NullPointerException naming the
 * first id that is absent. When all are found, it casts the root to ConstraintLayout and passes
 * the views to the constructor. The constructor stores these eleven views and fills six more
 * fields, each pointing at a view already passed in, so the binding holds eleven distinct child
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.EditTextView;

/**
 * View binding of layout carrier_apply_login_barcode.
 */
public final class CarrierApplyLoginBarcodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view with id page_item_button; the field name and the id differ.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout clUpdateCarrierGotProblem;

    @NonNull
    public final EditTextView verifyCodeInput;

    @NonNull
    public final EditTextView phoneInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AVLoadingIndicatorView progressBar;

    @NonNull
    public final TextView tvCantLoginLink;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final TextView tvRegisterCarrierNow;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final EditTextView passwordInput;

    @NonNull
    public final EditTextView cardInput;

    @NonNull
    public final EditTextView codeInput;

    /**
     * The same object as progressBar, assigned from the progressBar parameter.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final EditTextView zIpTxt;

    @NonNull
    public final EditTextView emailTxt;

    /**
     * Stores the views without checking them; only bind makes sure each required view exists.
     */
    public CarrierApplyLoginBarcodeBinding(@NonNull ConstraintLayout root,
            @NonNull Button button,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout clUpdateCarrierGotProblem,
            @NonNull EditTextView verifyCodeInput,
            @NonNull EditTextView phoneInput,
            @NonNull ImageView imageView,
            @NonNull AVLoadingIndicatorView progressBar,
            @NonNull TextView tvCantLoginLink,
            @NonNull TextView tvFaq,
            @NonNull TextView tvRegisterCarrierNow,
            @NonNull TextView tvSwitch) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.clUpdateCarrierGotProblem = clUpdateCarrierGotProblem;
        this.verifyCodeInput = verifyCodeInput;
        this.phoneInput = phoneInput;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tvCantLoginLink = tvCantLoginLink;
        this.tvFaq = tvFaq;
        this.tvRegisterCarrierNow = tvRegisterCarrierNow;
        this.tvSwitch = tvSwitch;
        this.passwordInput = verifyCodeInput;
        this.cardInput = verifyCodeInput;
        this.codeInput = verifyCodeInput;
        this.loadingIndicator = progressBar;
        this.zIpTxt = phoneInput;
        this.emailTxt = verifyCodeInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent: nothing is attached, and the root's XML layout parameters have no
     * container to be resolved against.
     */
    @NonNull
    public static CarrierApplyLoginBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the inflater returns the layout's own root, and adding it
     * to parent afterwards keeps bind working on that root. If attachToParent is true, parent must
     * not be null.
     */
    @NonNull
    public static CarrierApplyLoginBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carrier_apply_login_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierApplyLoginBarcodeBinding bind(@NonNull View rootView) {
        // The last id assigned is the one whose lookup failed, because each assignment comes
        // before its lookup and a null result breaks out at once.
        int id;
        missingId:
        {
            // The order of these checks sets which missing id is reported: if both imageView and
            // tvFaq are absent, the message names imageView.
            id = R.id.page_item_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.checkBox;
            AppCompatCheckBox v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.clUpdateCarrierGotProblem;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.verifyCodeInput;
            EditTextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            EditTextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.progressBar;
            AVLoadingIndicatorView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tvCantLoginLink;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tvFaq;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tvRegisterCarrierNow;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tvSwitch;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // Every lookup returned non-null; rootView must itself be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new CarrierApplyLoginBarcodeBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        // Reached only by a break; getResourceName renders the failed id as package:type/entry, so
        // for tvSwitch the name ends in id/tvSwitch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
