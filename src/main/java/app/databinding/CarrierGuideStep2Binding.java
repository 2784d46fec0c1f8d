/*
 * Binds the children of the carrier_guide_step2 layout to typed final fields: a header, back and
 * close icons, a scroll view, a membership list and two text views. The inflate methods end in
 * bind, which finds these seven in a fixed order and throws a NullPointerException naming the
 * first missing id. A loading indicator is not checked by bind. The constructor looks it up by
 * itself from the root once the root field is set, so the order of assignments in the constructor
 * matters.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout carrier_guide_step2.
 */
public final class CarrierGuideStep2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final RecyclerView rvMembership;

    @NonNull
    public final TextView tvOddsBoost;

    @NonNull
    public final TextView tvNext;

    /**
     * Not a constructor parameter; it is filled by a lookup on the root inside the constructor, so
     * bind never requires it.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Seven children plus the root, in bind's lookup order. loadingIndicator is not passed in.
     */
    public CarrierGuideStep2Binding(@NonNull ConstraintLayout view,
            @NonNull ConstraintLayout clHeader,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull NestedScrollView nsvContent,
            @NonNull RecyclerView rvMembership,
            @NonNull TextView tvOddsBoost,
            @NonNull TextView tvNext) {
        this.root = view;
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.nsvContent = nsvContent;
        this.rvMembership = rvMembership;
        this.tvOddsBoost = tvOddsBoost;
        this.tvNext = tvNext;
        // root here is the field set from view above, since the parameter is named view. Moving
        // this line before that assignment would call findViewById on a null field and throw.
        // findViewById yields null when the layout has no loading_indicator.
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarrierGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarrierGuideStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A true attachToParent needs a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.carrier_guide_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarrierGuideStep2Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break leaves it naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.cl_header;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // ivBack is bound to the view with id sub_background_panel_skip.
            id = R.id.sub_background_panel_skip;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // ivClose uses final_result_iv_close, the same id the intro binding binds as its close
            // icon.
            id = R.id.final_result_iv_close;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.nsv_content;
            // The same id is typed as a TextView in the step-one binding. Here the assignment
            // casts to NestedScrollView, so another class throws ClassCastException.
            NestedScrollView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.rv_memberships;
            RecyclerView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.carrier_guide_step2_tv_odds_boost;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // v1 to v7 line up with the constructor's parameters. The cast requires a
            // ConstraintLayout root.
            return new CarrierGuideStep2Binding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // Resolves the numeric id to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
