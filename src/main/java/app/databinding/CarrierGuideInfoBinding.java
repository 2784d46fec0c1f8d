/*
 * Binds the children of the carrier_guide_info layout, two cards, a progress bar and three text
 * views, to typed final fields. Both inflate methods end in bind, which finds the six required
 * children in a fixed order and throws a NullPointerException naming the first missing id. A
 * seventh field, pbDownloadCarrierSort, is not checked by bind. The constructor looks it up by
 * itself from the root it is given, so it is present only when the layout actually contains that
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout carrier_guide_info.
 */
public final class CarrierGuideInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cvCarrierGuideInfoIntro;

    @NonNull
    public final CardView cvCarrierGuideInfoProgress;

    @NonNull
    public final ProgressBar pbCarrierGuide;

    @NonNull
    public final TextView tvOwnOdds;

    @NonNull
    public final TextView tvTotalOdds;

    @NonNull
    public final TextView tvStillNeedOdds;

    /**
     * Filled in the constructor rather than passed in, so bind never reports it as missing.
     */
    @NonNull
    public final ProgressBar pbDownloadCarrierSort;

    /**
     * Takes six children plus the root, in the same order that bind finds them.
     * pbDownloadCarrierSort is not a parameter.
     */
    public CarrierGuideInfoBinding(@NonNull ConstraintLayout guideInfoView,
            @NonNull CardView cvCarrierGuideInfoIntro,
            @NonNull CardView cvCarrierGuideInfoProgress,
            @NonNull ProgressBar pbCarrierGuide,
            @NonNull TextView tvOwnOdds,
            @NonNull TextView tvTotalOdds,
            @NonNull TextView tvStillNeedOdds) {
        this.root = guideInfoView;
        this.cvCarrierGuideInfoIntro = cvCarrierGuideInfoIntro;
        this.cvCarrierGuideInfoProgress = cvCarrierGuideInfoProgress;
        this.pbCarrierGuide = pbCarrierGuide;
        this.tvOwnOdds = tvOwnOdds;
        this.tvTotalOdds = tvTotalOdds;
        this.tvStillNeedOdds = tvStillNeedOdds;
        // findViewById yields null when no view under the root has this id, so callers must not
        // assume this field is set just because bind succeeded.
        this.pbDownloadCarrierSort = guideInfoView.findViewById(R.id.pb_download_carrier_sort);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. If attachToParent is true, the manual
        // addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.carrier_guide_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideInfoBinding bind(@NonNull View rootView) {
        int id;
        // Holds the id of the lookup in progress, so a break leaves it naming the first view that
        // could not be found.
        missingId:
        {
            id = R.id.cv_carrier_guide_info_intro;
            CardView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cv_carrier_guide_info_progress;
            CardView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The progress bar is looked up under the id progressbar_carrier_guide, not a name
            // matching the pbCarrierGuide field.
            id = R.id.progressbar_carrier_guide;
            ProgressBar v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.carrier_guide_info_tv_own_odds;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.carrier_guide_info_tv_total_odds;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.carrier_guide_info_tv_still_need_odds;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a ConstraintLayout. Arguments v1 to v6
            // follow the constructor's parameter order, so reordering lookups means reordering
            // this call too.
            return new CarrierGuideInfoBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // Converts the numeric id to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
