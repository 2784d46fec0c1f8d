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
    public final TextView etInvNumber;

    @NonNull
    public final TextView tvInvNumError;

    @NonNull
    public final EditText etInvPrefix;

    public EditInvoiceBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvRandomNumError,
            @NonNull Button btnSave,
            @NonNull TextView tvSaveError,
            @NonNull TextView etInvNumber,
            @NonNull TextView tvInvNumError,
            @NonNull EditText etInvPrefix) {
        this.root = root;
        this.tvRandomNumError = tvRandomNumError;
        this.btnSave = btnSave;
        this.tvSaveError = tvSaveError;
        this.etInvNumber = etInvNumber;
        this.tvInvNumError = tvInvNumError;
        this.etInvPrefix = etInvPrefix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditInvoiceBinding bind(@NonNull View rootView) {
        int id;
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
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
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
            return new EditInvoiceBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
