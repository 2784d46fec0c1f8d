/*
 * Wraps an inflated fragment_inv_winning_report_pass_through layout in typed references to its
 * five required child views. Callers either inflate the layout through the inflater entry point or
 * wrap an existing view with bind. Each path ends in bind, which looks up every child id in a
 * fixed order and builds the binding only when all of them exist. The first id that cannot be
 * found stops the lookup and is named in a NullPointerException, so no half-filled binding is ever
 * returned.
 */
package app.databinding;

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
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout fragment_inv_winning_report_pass_through.
 */
public final class FragmentInvWinningReportPassThroughBinding implements ViewBinding {

    /**
     * The layout's root as passed to the constructor; bind supplies the inflated view itself, cast
     * to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPassThrough;

    @NonNull
    public final CustomLottieAnimationView lottieRotary;

    @NonNull
    public final View lineMarker;

    @NonNull
    public final TextView tvPassThroughTitle;

    @NonNull
    public final TextView tvPassThroughContent;

    public FragmentInvWinningReportPassThroughBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPassThrough,
            @NonNull CustomLottieAnimationView lottieRotary,
            @NonNull View lineMarker,
            @NonNull TextView tvPassThroughTitle,
            @NonNull TextView tvPassThroughContent) {
        this.rootView = rootView;
        this.clPassThrough = clPassThrough;
        this.lottieRotary = lottieRotary;
        this.lineMarker = lineMarker;
        this.tvPassThroughTitle = tvPassThroughTitle;
        this.tvPassThroughContent = tvPassThroughContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvWinningReportPassThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the view it expects; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_inv_winning_report_pass_through, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvWinningReportPassThroughBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared error path, and id still
        // holds the id that failed, because each id is assigned just before its lookup.
        missingId:
        {
            id = R.id.cl_pass_through;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.lottie_rotary;
            CustomLottieAnimationView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.line_marker;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_pass_through_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_pass_through_content;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound view is not a ConstraintLayout; the
            // five children are passed in the constructor's parameter order.
            return new FragmentInvWinningReportPassThroughBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5);
        }
        // For example, if lottie_rotary is absent, the loop exits with id equal to
        // R.id.lottie_rotary, and getResourceName turns it into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
