/*
 * Holds typed references to the views of the edit_invoice layout so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves
 * fourteen child ids in a fixed order and only then calls the constructor. A single absent id
 * stops bind with an exception that names it. The constructor stores each view in a final field,
 * and three pairs of fields point at the same object, so a write through either name reaches one
 * widget.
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
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout edit_invoice.
 */
public final class EditInvoiceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvRandomNumError;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView tvSaveError;

    @NonNull
    public final EditText etInvNumber;

    @NonNull
    public final TextView tvInvNumError;

    @NonNull
    public final EditText etInvPrefix;

    @NonNull
    public final EditText prefixInput;

    @NonNull
    public final EditText numberInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText randomNumberInput;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final TextView dateDisplay;

    @NonNull
    public final TextView tvDateHint;

    @NonNull
    public final View dateDivider;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final TextView tvDateInputError;

    public EditInvoiceBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvRandomNumError,
            @NonNull Button btnSave,
            @NonNull TextView tvSaveError,
            @NonNull EditText etInvNumber,
            @NonNull TextView tvInvNumError,
            @NonNull EditText etInvPrefix,
            @NonNull EditText randomNumberInput,
            @NonNull EditText amountInput,
            @NonNull EditText commentInput,
            @NonNull TextView dateDisplay,
            @NonNull TextView tvDateHint,
            @NonNull View dateDivider,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull TextView tvDateInputError) {
        // root is the object cast in bind; getRoot returns it, so attaching it to a container
        // shows every view held here.
        this.root = root;
        this.tvRandomNumError = tvRandomNumError;
        this.btnSave = btnSave;
        this.tvSaveError = tvSaveError;
        this.etInvNumber = etInvNumber;
        this.tvInvNumError = tvInvNumError;
        this.etInvPrefix = etInvPrefix;
        // prefixInput, numberInput and submitButton receive the same objects as etInvPrefix,
        // etInvNumber and btnSave, so calling setText on numberInput changes the text read back
        // from etInvNumber.
        this.prefixInput = etInvPrefix;
        this.numberInput = etInvNumber;
        this.submitButton = btnSave;
        this.randomNumberInput = randomNumberInput;
        this.amountInput = amountInput;
        this.commentInput = commentInput;
        this.dateDisplay = dateDisplay;
        this.tvDateHint = tvDateHint;
        this.dateDivider = dateDivider;
        this.loadingIndicator = loadingIndicator;
        this.tvDateInputError = tvDateInputError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false builds the tree detached and without parent layout
        // params; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can create layout params suited to it. Attaching
        // is left false here and done by hand below, so the returned view is always the layout's
        // own root and not the parent.
        View root = inflater.inflate(R.layout.edit_invoice, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so a break out of this labeled block
        // leaves id naming the first absent view, and later ids are never searched. For example,
        // if et_random_number is missing, the six earlier views resolve and id ends as
        // R.id.et_random_number.
        missingId:
        {
            id = R.id.tv_random_num_error;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_save_error;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.et_inv_number;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_inv_num_error;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.et_inv_prefix;
            EditText v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.et_random_number;
            EditText v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.et_inv_amount;
            EditText v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.et_comment;
            EditText v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_inv_date;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_date_hint;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.date_divider;
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.tv_date_input_error;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups succeeded. The cast requires the layout's
            // root element to be a ConstraintLayout. The argument order must match the
            // constructor: v5 becomes etInvPrefix and v9, found under tv_inv_date, becomes
            // dateDisplay.
            return new EditInvoiceBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the layout
        // id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view therefore fails here at bind time, not later at the
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
