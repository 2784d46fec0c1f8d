/*
 * Collects the sixteen views of the scan_invoice layout into final fields. These are the root and
 * three nested ConstraintLayouts, a toolbar, text views for the scan result, invoice number and
 * date, several image views, a frame holding a camera PreviewView, a GraphicOverlay and a plain
 * top-bar view. Inflating goes through bind, which resolves each child by ID strictly in
 * constructor-argument order. The first missing ID ends the search with a NullPointerException
 * that names it, so no instance holds a partial set of views. Because the lookups are independent
 * of one another, adding a view means adding a field, a constructor parameter and a lookup step,
 * all in the same position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay;
import androidx.camera.view.PreviewView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout scan_invoice.
 */
public final class ScanInvoiceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clScanControls;

    @NonNull
    public final ConstraintLayout clInvVerifying;

    @NonNull
    public final ImageView ivScanType;

    @NonNull
    public final ImageView ivFlashlight;

    @NonNull
    public final Toolbar mtToolbar;

    @NonNull
    public final TextView tvScanResult;

    @NonNull
    public final TextView tvInvNum;

    @NonNull
    public final TextView tvInvDate;

    @NonNull
    public final ConstraintLayout clScanResult;

    @NonNull
    public final ImageView ivAnimation;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final View topBar;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final GraphicOverlay qrCodeOverlayView;

    @NonNull
    public final ImageView ivNotice;

    public ScanInvoiceBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clScanControls,
            @NonNull ConstraintLayout clInvVerifying,
            @NonNull ImageView ivScanType,
            @NonNull ImageView ivFlashlight,
            @NonNull Toolbar mtToolbar,
            @NonNull TextView tvScanResult,
            @NonNull TextView tvInvNum,
            @NonNull TextView tvInvDate,
            @NonNull ConstraintLayout clScanResult,
            @NonNull ImageView ivAnimation,
            @NonNull FrameLayout flPreview,
            @NonNull View topBar,
            @NonNull PreviewView previewView,
            @NonNull GraphicOverlay qrCodeOverlayView,
            @NonNull ImageView ivNotice) {
        this.root = root;
        this.clScanControls = clScanControls;
        this.clInvVerifying = clInvVerifying;
        this.ivScanType = ivScanType;
        this.ivFlashlight = ivFlashlight;
        this.mtToolbar = mtToolbar;
        this.tvScanResult = tvScanResult;
        this.tvInvNum = tvInvNum;
        this.tvInvDate = tvInvDate;
        this.clScanResult = clScanResult;
        this.ivAnimation = ivAnimation;
        this.flPreview = flPreview;
        this.topBar = topBar;
        this.previewView = previewView;
        this.qrCodeOverlayView = qrCodeOverlayView;
        this.ivNotice = ivNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScanInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens separately below, and
        // it dereferences parent, so attachToParent true requires a parent.
        View root = inflater.inflate(R.layout.scan_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanInvoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Every step first records the ID it is about to search for. A break then leaves id
            // pointing at the view that was absent, and the code after the block reads it.
            id = R.id.cl_scan_controls;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cl_inv_verifying;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_scan_type;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_flashlight;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.mt_toolbar;
            // findChildViewById returns a generic type. A view found under this ID that is not a
            // Toolbar therefore fails with ClassCastException at this assignment, not with the
            // missing-view error.
            Toolbar v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_scan_result;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_inv_num;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_inv_date;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.cl_scan_result;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.iv_animation;
            ImageView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.fl_preview;
            FrameLayout v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // The top bar is typed as plain View, so any widget under this ID is accepted without
            // a cast failure.
            id = R.id.top_bar;
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.preview_view;
            PreviewView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.qr_code_overlay_view;
            // GraphicOverlay comes from the app's barcodescanner widget package and is drawn above
            // the camera preview found just before. Only the ID and type are checked here.
            GraphicOverlay v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.iv_notice;
            ImageView vIvNotice = ViewBindings.findChildViewById(rootView, id);
            if (vIvNotice == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order exactly. The types alone
            // would not catch two ImageViews or two TextViews passed in swapped positions.
            return new ScanInvoiceBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, vIvNotice);
        }
        // Reached only through a break. The resource name makes the exception message identify the
        // required view that the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
