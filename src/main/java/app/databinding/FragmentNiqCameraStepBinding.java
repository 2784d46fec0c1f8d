/*
 * Gives typed access to the twelve required child views of fragment_niq_camera_step, plus its
 * ConstraintLayout root. Callers inflate through either inflate overload, or wrap an existing view
 * with bind. Both paths reach bind, which searches the IDs in a fixed order. It builds the binding
 * only if each ID is found, and otherwise throws with the name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_niq_camera_step.
 */
public final class FragmentNiqCameraStepBinding implements ViewBinding {

    /**
     * The root view that getRoot reports; it comes from the view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView ivBack;

    /**
     * The fields from here through tvSendCameraResult are TextViews, each bound to its own ID;
     * bind fails if any one of them is absent.
     */
    @NonNull
    public final TextView tvInvoiceCode;

    @NonNull
    public final TextView tvOpenCamera;

    @NonNull
    public final TextView tvReopenCamera;

    @NonNull
    public final TextView tvSendCameraResult;

    /**
     * pager and tabLayoutIndicator are bound independently and nothing here links them, so any
     * pairing between them must be set up by the caller.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayoutIndicator;

    /**
     * Three ConstraintLayout sections start here, each required by bind; they are separate from
     * headerLayout and the root, although all share the type.
     */
    @NonNull
    public final ConstraintLayout clCameraSample;

    @NonNull
    public final ConstraintLayout clNiqCameraConfirm;

    @NonNull
    public final ConstraintLayout clNiqCameraResult;

    @NonNull
    public final ImageView ivCameraImage;

    /**
     * Assigns each reference without checks of its own; only bind guarantees that every argument
     * is non-null.
     */
    public FragmentNiqCameraStepBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView ivBack,
            @NonNull TextView tvInvoiceCode,
            @NonNull TextView tvOpenCamera,
            @NonNull TextView tvReopenCamera,
            @NonNull TextView tvSendCameraResult,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayoutIndicator,
            @NonNull ConstraintLayout clCameraSample,
            @NonNull ConstraintLayout clNiqCameraConfirm,
            @NonNull ConstraintLayout clNiqCameraResult,
            @NonNull ImageView ivCameraImage) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.ivBack = ivBack;
        this.tvInvoiceCode = tvInvoiceCode;
        this.tvOpenCamera = tvOpenCamera;
        this.tvReopenCamera = tvReopenCamera;
        this.tvSendCameraResult = tvSendCameraResult;
        this.pager = pager;
        this.tabLayoutIndicator = tabLayoutIndicator;
        this.clCameraSample = clCameraSample;
        this.clNiqCameraConfirm = clNiqCameraConfirm;
        this.clNiqCameraResult = clNiqCameraResult;
        this.ivCameraImage = ivCameraImage;
    }

    /**
     * Returns the exact root given to bind, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied and the view is not
     * attached.
     */
    @NonNull
    public static FragmentNiqCameraStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a given parent only shapes layout parameters.
     * The explicit addView afterwards requires parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentNiqCameraStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_niq_camera_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNiqCameraStepBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that after a break it still names the lookup that
        // failed.
        int id;
        missingId:
        {
            // The order of lookups decides which ID is reported when several are missing: with
            // header_layout and iv_back both absent, the message names header_layout only.
            id = R.id.header_layout;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_invoice_code;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_open_camera;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_reopen_camera;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_send_camera_result;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tab_layout_indicator;
            TabLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.cl_camera_sample;
            ConstraintLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.cl_niq_camera_confirm;
            ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.cl_niq_camera_result;
            ConstraintLayout v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.iv_camera_image;
            ImageView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found a view; the root cast throws
            // ClassCastException if the top view is of another type.
            return new FragmentNiqCameraStepBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        // Turns the numeric ID into its package:type/entry resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: the method either builds a complete instance or
        // throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
