/*
 * Binds the views of the carrier_guide_result layout. bind looks up seven child ids in order and
 * throws, naming the first missing one. The constructor then finds the loading indicator itself on
 * the root. The root must be a ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout carrier_guide_result.
 */
public final class CarrierGuideResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvResultCta;

    @NonNull
    public final TextView tvResultSummary;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final RecyclerView rvResultPayments;

    /**
     * Not among the ids bind checks; it is assigned in the constructor through root.findViewById.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * The root arrives as the sixth argument, view, between tvResultSummary and clHeader, which
     * matches the call in bind.
     */
    public CarrierGuideResultBinding(@NonNull View viewDivider,
            @NonNull ImageView ivClose,
            @NonNull TextView tvBadge,
            @NonNull TextView tvResultCta,
            @NonNull TextView tvResultSummary,
            @NonNull ConstraintLayout view,
            @NonNull ConstraintLayout clHeader,
            @NonNull RecyclerView rvResultPayments) {
        this.root = view;
        this.viewDivider = viewDivider;
        this.ivClose = ivClose;
        this.tvBadge = tvBadge;
        this.tvResultCta = tvResultCta;
        this.tvResultSummary = tvResultSummary;
        this.clHeader = clHeader;
        this.rvResultPayments = rvResultPayments;
        // Must come after the root assignment, since it reads this.root. findViewById searches the
        // root and all its descendants.
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when asked. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.carrier_guide_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideResultBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the missing view's id. If
        // tv_badge is absent, view_divider and iv_close are found first and the message names
        // tv_badge.
        missingId:
        {
            id = R.id.view_divider;
            // The search covers only views below rootView; the root itself never matches.
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_badge;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_result_cta;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_result_summary;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cl_header;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.rv_result_payments;
            RecyclerView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded. The root is cast and passed in sixth
            // place.
            return new CarrierGuideResultBinding(v0, v1, v2, v3, v4, (ConstraintLayout) rootView, v6, v7);
        }
        // getResourceName turns the id left by the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
