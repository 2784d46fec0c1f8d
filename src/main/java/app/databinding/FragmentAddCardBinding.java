/*
 * Binds the fragment_add_card layout. bind requires seven views, tv_title through
 * carrier_name_count, yet the constructor receives ten, because three of them are passed twice. As
 * a result, editCardNo, editVerifyCode and editCarrierName are the same objects as etCardNumber,
 * etVerifyCode and etCarrierName. A missing id stops bind at that lookup with an exception naming
 * it.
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
 * View binding of layout fragment_add_card.
 */
public final class FragmentAddCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etVerifyCode;

    /**
     * Typed TextView rather than EditText, so the view under et_card_number only needs to be a
     * TextView.
     */
    @NonNull
    public final TextView etCardNumber;

    @NonNull
    public final TextView tvAddNewCardNotice;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText etCarrierName;

    @NonNull
    public final TextView carrierNameCount;

    /**
     * Holds the same view as etCardNumber, since bind passes v2 for both.
     */
    @NonNull
    public final TextView editCardNo;

    /**
     * Holds the same view as etVerifyCode, since bind passes v1 for both.
     */
    @NonNull
    public final TextView editVerifyCode;

    /**
     * Holds the same view as etCarrierName, since bind passes v5 for both.
     */
    @NonNull
    public final TextView editCarrierName;

    /**
     * Nothing here checks that the duplicated parameters match. A direct caller may pass distinct
     * views, and then the two field groups refer to different widgets.
     */
    public FragmentAddCardBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvTitle,
            @NonNull EditText etVerifyCode,
            @NonNull TextView etCardNumber,
            @NonNull TextView tvAddNewCardNotice,
            @NonNull Button button,
            @NonNull EditText etCarrierName,
            @NonNull TextView carrierNameCount,
            @NonNull TextView editCardNo,
            @NonNull TextView editVerifyCode,
            @NonNull TextView editCarrierName) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.etVerifyCode = etVerifyCode;
        this.etCardNumber = etCardNumber;
        this.tvAddNewCardNotice = tvAddNewCardNotice;
        this.button = button;
        this.etCarrierName = etCarrierName;
        this.carrierNameCount = carrierNameCount;
        this.editCardNo = editCardNo;
        this.editVerifyCode = editVerifyCode;
        this.editCarrierName = editCarrierName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; with attachToParent true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddCardBinding bind(@NonNull View rootView) {
        int id;
        // If the layout has tv_title but lacks et_verify_code, the break leaves id as
        // R.id.et_verify_code and the message names that resource.
        missingId:
        {
            id = R.id.tv_title;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.et_verify_code;
            EditText v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.et_card_number;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tvAddNewCardNotice;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.button;
            // The view under id button is typed Button, so a plain TextView there fails with
            // ClassCastException rather than with the missing-id message.
            Button v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.et_carrier_name;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.carrier_name_count;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // the card number, verify code and name the bind reads are the fields the user types in
            return new FragmentAddCardBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v2, v1, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
