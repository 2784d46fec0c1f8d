/*
 * Gives typed access to the views of the niqbarcode_intro layout. inflate creates the layout and
 * passes it to bind, which looks up three required child views by ID and stores them, with the
 * root ConstraintLayout, in final fields. bind can also wrap a view inflated elsewhere. A missing
 * child stops construction with an exception that names the absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout niqbarcode_intro.
 */
public final class NIQBarcodeIntroBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View vNiqStartProcess;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final LottieAnimationView badgeAnimationView;

    public NIQBarcodeIntroBinding(@NonNull ConstraintLayout root,
            @NonNull View vNiqStartProcess,
            @NonNull ConstraintLayout clBar,
            @NonNull LottieAnimationView badgeAnimationView) {
        this.root = root;
        this.vNiqStartProcess = vNiqStartProcess;
        this.clBar = clBar;
        this.badgeAnimationView = badgeAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NIQBarcodeIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NIQBarcodeIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand below. Passing parent still
        // lets its layout params apply. If attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.niqbarcode_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NIQBarcodeIntroBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the ID that failed.
        // Any break skips the return and falls through to the throw.
        missingId:
        {
            id = R.id.v_niq_start_process;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.cl_bar;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.badge_animation_view;
            LottieAnimationView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            return new NIQBarcodeIntroBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message ends
        // in, for example, id/cl_bar when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
