/*
 * Binds the fragment_tradition_manual layout, a scroll-view root holding a form of edit texts, a
 * date display, error texts, a link and a submit button. inflate builds the tree and bind resolves
 * twelve children by id, in the order they are passed to the constructor, throwing on the first
 * one missing. Besides one field per child, the constructor sets seven more fields that point to
 * views already held. Two names can therefore reach the same widget, and a change made through one
 * shows through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_tradition_manual.
 */
public final class ManualInvoiceBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etInvNum;

    @NonNull
    public final EditText etInvTrack;

    @NonNull
    public final TextView tvDateInputError;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateHint;

    @NonNull
    public final TextView tvInvNumError;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final View vDateLine;

    /**
     * dateInput through randomNumberInput hold no views of their own; each is filled by the
     * constructor from one of the parameters above.
     */
    @NonNull
    public final TextView dateInput;

    @NonNull
    public final EditText prefixInput;

    @NonNull
    public final EditText etInvPrefix;

    @NonNull
    public final EditText etInvNumber;

    @NonNull
    public final EditText numberInput;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final EditText randomNumberInput;

    /**
     * Arguments must follow the order bind uses; several share a type, such as the four EditText
     * and five TextView parameters, so a swap would still compile but wire the wrong widgets.
     */
    public ManualInvoiceBinding(@NonNull ScrollView view,
            @NonNull Button btnSubmit,
            @NonNull ConstraintLayout clDate,
            @NonNull EditText etAmount,
            @NonNull EditText etCode,
            @NonNull EditText etInvNum,
            @NonNull EditText etInvTrack,
            @NonNull TextView tvDateInputError,
            @NonNull TextView tvDate,
            @NonNull TextView tvDateHint,
            @NonNull TextView tvInvNumError,
            @NonNull TextView tvLink,
            @NonNull View vDateLine) {
        this.root = view;
        this.btnSubmit = btnSubmit;
        this.clDate = clDate;
        this.etAmount = etAmount;
        this.etCode = etCode;
        this.etInvNum = etInvNum;
        this.etInvTrack = etInvTrack;
        this.tvDateInputError = tvDateInputError;
        this.tvDate = tvDate;
        this.tvDateHint = tvDateHint;
        this.tvInvNumError = tvInvNumError;
        this.tvLink = tvLink;
        this.vDateLine = vDateLine;
        // Aliases: dateInput is tvDate, prefixInput and etInvPrefix are etInvTrack, etInvNumber
        // and numberInput are etInvNum, commentInput is etCode and randomNumberInput is etAmount,
        // giving seven extra references to five views.
        this.dateInput = tvDate;
        this.prefixInput = etInvTrack;
        this.etInvPrefix = etInvTrack;
        this.etInvNumber = etInvNum;
        this.numberInput = etInvNum;
        this.commentInput = etCode;
        this.randomNumberInput = etAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ManualInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true the view is
        // added right after, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_tradition_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order, btn_submit first and v_date_line last. id is set before each
        // search, so if et_code is missing, id equals R.id.et_code at the break and the later
        // eight lookups never run.
        missingId:
        {
            id = R.id.btn_submit;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_date;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.et_amount;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.et_code;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.et_inv_num;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.et_inv_track;
            EditText v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_date_input_error;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_date_hint;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_inv_num_error;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_link;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.v_date_line;
            // Looked up as a plain View, so any view type carrying v_date_line satisfies it.
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            // The cast requires a ScrollView at the layout root.
            return new ManualInvoiceBinding((ScrollView) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        // Only reached by break; the numeric id is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
