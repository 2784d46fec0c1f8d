/*
 * Gives typed access to the views of the qr_code_manual layout, whose root is a ScrollView. bind
 * finds twelve required children by id and passes them to the constructor. The constructor stores
 * them and also copies several into extra fields, so one view can be reached under more than one
 * name. Three more fields are filled in the constructor by findViewById on the root rather than in
 * bind. A missing required id makes bind throw a NullPointerException that names that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout qr_code_manual.
 */
public final class QrCodeManualBinding implements ViewBinding {

    /**
     * bind casts the given view to ScrollView, so the layout's outermost element has to be one.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with id cl_inv_date_picker, since no id is named layout.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final EditText invoiceNumberInput;

    @NonNull
    public final EditText invoiceDateInput;

    @NonNull
    public final EditText randomNumberInput;

    @NonNull
    public final TextView tvDateInputError;

    @NonNull
    public final TextView invoiceDateText;

    @NonNull
    public final TextView dateHint;

    @NonNull
    public final TextView tvInvNumError;

    @NonNull
    public final TextView faqLink;

    @NonNull
    public final TextView tvRandomNumError;

    /**
     * Holds the view found under v_date_picker_line. It is typed as plain View, so any view class
     * with that id is accepted.
     */
    @NonNull
    public final View dateInputBackground;

    @NonNull
    public final EditText invoicePrefixInput;

    @NonNull
    public final TextView tvInvDate;

    @NonNull
    public final TextView etInvNumber;

    @NonNull
    public final EditText etInvPrefix;

    @NonNull
    public final EditText etRandomNum;

    @NonNull
    public final TextView etInvoiceNumber;

    @NonNull
    public final ImageView ivDateWarning;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final View viewDateUnderline;

    /**
     * The first parameter is the root. The other twelve must arrive in bind's lookup order,
     * because most are EditText or TextView and a swap would still compile.
     */
    public QrCodeManualBinding(@NonNull ScrollView view,
            @NonNull Button submitButton,
            @NonNull ConstraintLayout layout,
            @NonNull EditText invoiceNumberInput,
            @NonNull EditText invoiceDateInput,
            @NonNull EditText randomNumberInput,
            @NonNull TextView tvDateInputError,
            @NonNull TextView invoiceDateText,
            @NonNull TextView dateHint,
            @NonNull TextView tvInvNumError,
            @NonNull TextView faqLink,
            @NonNull TextView tvRandomNumError,
            @NonNull View dateInputBackground) {
        this.root = view;
        this.submitButton = submitButton;
        this.layout = layout;
        this.invoiceNumberInput = invoiceNumberInput;
        this.invoiceDateInput = invoiceDateInput;
        this.randomNumberInput = randomNumberInput;
        this.tvDateInputError = tvDateInputError;
        this.invoiceDateText = invoiceDateText;
        this.dateHint = dateHint;
        this.tvInvNumError = tvInvNumError;
        this.faqLink = faqLink;
        this.tvRandomNumError = tvRandomNumError;
        this.dateInputBackground = dateInputBackground;
        // The same inputs under the names the submit and watchers read: the two-letter prefix
        // (invoiceNumberInput), the eight digits (invoiceDateInput), the random number and the picked date.
        this.invoicePrefixInput = invoiceNumberInput;
        // Each alias points to the same object as its source field, so text or state set through
        // one name shows through the other. For example, invoiceDateInput is also reachable as
        // etInvNumber and etInvoiceNumber.
        this.tvInvDate = invoiceDateText;
        this.etInvNumber = invoiceDateInput;
        this.etInvPrefix = invoiceNumberInput;
        this.etRandomNum = randomNumberInput;
        this.etInvoiceNumber = invoiceDateInput;
        // These three ids are not among bind's twelve lookups. findViewById searches the root and
        // its whole subtree here and returns null for an id it does not find.
        this.ivDateWarning = view.findViewById(R.id.iv_date_warning);
        this.tvDate = view.findViewById(R.id.tv_date);
        this.viewDateUnderline = view.findViewById(R.id.view_date_underline);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static QrCodeManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ScrollView itself, which is what bind
        // casts. true would return the parent instead.
        View root = inflater.inflate(R.layout.qr_code_manual, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeManualBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups start at v1, and v1 to v12 map one to one onto the constructor's parameters
            // after the root.
            id = R.id.qr_code_manual_submit_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_inv_date_picker;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_invoice_number_input;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_invoice_date_input;
            EditText v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_random_number_input;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_tv_date_input_error;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_invoice_date_text;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_date_hint;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_tv_inv_num_error;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.qr_code_manual_faq_link;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_random_num_error;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.v_date_picker_line;
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            return new QrCodeManualBinding((ScrollView) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        // For example, if cl_inv_date_picker is absent, only the submit button has been found and
        // id is left at R.id.cl_inv_date_picker. The message then ends with its
        // package:id/cl_inv_date_picker name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
