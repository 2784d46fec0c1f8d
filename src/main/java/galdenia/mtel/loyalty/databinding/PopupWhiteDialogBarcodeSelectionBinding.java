/*
 * Holds typed references to the four TextViews of the barcode selection popup and its
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which looks each view up
 * by id in a fixed order. bind stops at the first id it cannot find and throws, naming that id.
 * The constructor only stores what bind found.
 */
package galdenia.mtel.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout popup_white_dialog_barcode_selection.
 */
public final class PopupWhiteDialogBarcodeSelectionBinding implements ViewBinding {

    /**
     * bind casts the root view to ConstraintLayout, so a layout whose root is another type fails
     * with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvBarcode1;

    @NonNull
    public final TextView tvBarcode2;

    @NonNull
    public final TextView tvManualInput;

    @NonNull
    public final TextView tvRescan;

    public PopupWhiteDialogBarcodeSelectionBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvBarcode1,
            @NonNull TextView tvBarcode2,
            @NonNull TextView tvManualInput,
            @NonNull TextView tvRescan) {
        this.root = root;
        this.tvBarcode1 = tvBarcode1;
        this.tvBarcode2 = tvBarcode2;
        this.tvManualInput = tvManualInput;
        this.tvRescan = tvRescan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupWhiteDialogBarcodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWhiteDialogBarcodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand when asked. The parent is still passed so
        // the root gets layout params from it, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_white_dialog_barcode_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWhiteDialogBarcodeSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, with id left at
        // the view that was not found. For example, a missing tv_barcode2 leaves id =
        // R.id.tv_barcode2, and tv_manual_input and tv_rescan are never looked up.
        missingId:
        {
            id = R.id.tv_barcode1;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_barcode2;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_manual_input;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_rescan;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new PopupWhiteDialogBarcodeSelectionBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // The message names the missing view by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
