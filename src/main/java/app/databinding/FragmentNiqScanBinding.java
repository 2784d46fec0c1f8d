/*
 * Collects typed references to the root and twenty required children of fragment_niq_scan, among
 * them a camera PreviewView, an EditText and several ImageViews and TextViews. inflate creates the
 * hierarchy and passes it to bind, and bind can also be used on a view inflated elsewhere. In both
 * cases bind walks the IDs in a set order and stops at the first one that is not found, throwing
 * with its resource name. Otherwise it builds the binding in one constructor call. Every field is
 * final, so the references never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_niq_scan.
 */
public final class FragmentNiqScanBinding implements ViewBinding {

    /**
     * The layout's top view and the value of getRoot; bind casts the passed view to
     * ConstraintLayout to fill it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * niq_barcode is typed only as View, and it and tab_bar keep the underscore spelling of their
     * IDs, unlike the camel-case names of the other fields.
     */
    @NonNull
    public final View niq_barcode;

    @NonNull
    public final TabLayout tab_bar;

    /**
     * ivFlashlight and ivFrozen are plain ImageViews; this class attaches no listeners to them or
     * to any other view.
     */
    @NonNull
    public final ImageView ivFlashlight;

    @NonNull
    public final ImageView ivFrozen;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvNiqScanHelp;

    @NonNull
    public final TextView tvSendResult;

    @NonNull
    public final TextView tvRescan;

    @NonNull
    public final TextView tvManualInput;

    @NonNull
    public final ImageView ivEdit;

    /**
     * The only EditText in the binding; it is looked up once and held, so later reads of its text
     * always go to this same view instance.
     */
    @NonNull
    public final EditText barcodeInput;

    @NonNull
    public final ConstraintLayout clNiqScanConfirm;

    @NonNull
    public final ConstraintLayout clNiqScanHelp;

    @NonNull
    public final ImageView ivBarcodeScanned;

    @NonNull
    public final TextView tvBarcodeText;

    /**
     * A CameraX PreviewView held like any other view; nothing in this class starts or binds a
     * camera.
     */
    @NonNull
    public final PreviewView cameraView;

    @NonNull
    public final ImageView ivBarcodeHint;

    /**
     * clLoading is the last ID that bind searches, so it is reported only if all nineteen earlier
     * lookups succeeded.
     */
    @NonNull
    public final ConstraintLayout clLoading;

    /**
     * Assigns all twenty-one references in parameter order. Several neighbouring parameters share
     * a type, so swapped arguments would still compile but bind the wrong views.
     */
    public FragmentNiqScanBinding(@NonNull ConstraintLayout root,
            @NonNull View niq_barcode,
            @NonNull TabLayout tab_bar,
            @NonNull ImageView ivFlashlight,
            @NonNull ImageView ivFrozen,
            @NonNull Toolbar toolbar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle,
            @NonNull TextView tvNiqScanHelp,
            @NonNull TextView tvSendResult,
            @NonNull TextView tvRescan,
            @NonNull TextView tvManualInput,
            @NonNull ImageView ivEdit,
            @NonNull EditText barcodeInput,
            @NonNull ConstraintLayout clNiqScanConfirm,
            @NonNull ConstraintLayout clNiqScanHelp,
            @NonNull ImageView ivBarcodeScanned,
            @NonNull TextView tvBarcodeText,
            @NonNull PreviewView cameraView,
            @NonNull ImageView ivBarcodeHint,
            @NonNull ConstraintLayout clLoading) {
        this.root = root;
        this.niq_barcode = niq_barcode;
        this.tab_bar = tab_bar;
        this.ivFlashlight = ivFlashlight;
        this.ivFrozen = ivFrozen;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvNiqScanHelp = tvNiqScanHelp;
        this.tvSendResult = tvSendResult;
        this.tvRescan = tvRescan;
        this.tvManualInput = tvManualInput;
        this.ivEdit = ivEdit;
        this.barcodeInput = barcodeInput;
        this.clNiqScanConfirm = clNiqScanConfirm;
        this.clNiqScanHelp = clNiqScanHelp;
        this.ivBarcodeScanned = ivBarcodeScanned;
        this.tvBarcodeText = tvBarcodeText;
        this.cameraView = cameraView;
        this.ivBarcodeHint = ivBarcodeHint;
        this.clLoading = clLoading;
    }

    /**
     * Returns the root given to bind, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    @NonNull
    public static FragmentNiqScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater lets a non-null parent set layout parameters without
     * attaching. The root is then added only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static FragmentNiqScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_niq_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNiqScanBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the failing ID.
        int id;
        // Breaking out of this block means a required view was absent; the only normal exit is the
        // return at its end.
        missingId:
        {
            // The first lookup: if rootView has no child with this ID, the error names
            // niq_barcode, whatever else may also be missing.
            id = R.id.niq_barcode;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tab_bar;
            TabLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_flashlight;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_frozen;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_niq_scan_help;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_send_result;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_rescan;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_manual_input;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.iv_edit;
            ImageView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // Example: if a layout keeps every ID up to iv_edit but drops barcode_input, twelve
            // lookups succeed. The thirteenth sets id to barcode_input before breaking, so that
            // name appears in the message.
            id = R.id.barcode_input;
            EditText v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.cl_niq_scan_confirm;
            ConstraintLayout v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.cl_niq_scan_help;
            ConstraintLayout v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.iv_barcode_scanned;
            ImageView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.tv_barcode_text;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.camera_view;
            PreviewView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.iv_barcode_hint;
            ImageView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.cl_loading;
            ConstraintLayout v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the top view is not a ConstraintLayout.
            return new FragmentNiqScanBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19);
        }
        // Gets the resource name of the ID that failed, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message by concatenation and throws, so no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
