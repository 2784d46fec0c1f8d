/*
 * Binds the award_detail_item layout: a separator, an award image, description, name and
 * call-to-action texts, an inner ConstraintLayout and a RecyclerView of steps. The inflate
 * overloads create the view and hand it to bind. bind checks seven child ids in order and throws
 * on the first missing one. It then builds the binding with the root cast into the sixth
 * constructor slot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout award_detail_item.
 */
public final class AwardDetailItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the page_item_separator_view id, not from cl_divider.
     */
    @NonNull
    public final View clDivider;

    @NonNull
    public final ImageView ivAward;

    @NonNull
    public final TextView tvAwardTitle;

    @NonNull
    public final TextView tvAwardName;

    @NonNull
    public final TextView tvCta;

    /**
     * Filled from the cl_divider id, a nested ConstraintLayout distinct from root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView rvAwardCta;

    /**
     * The root is the sixth parameter, itemView, not the first, so callers of this constructor
     * must place the cast root between tvCta and contentLayout.
     */
    public AwardDetailItemBinding(@NonNull View clDivider,
            @NonNull ImageView ivAward,
            @NonNull TextView tvAwardTitle,
            @NonNull TextView tvAwardName,
            @NonNull TextView tvCta,
            @NonNull ConstraintLayout itemView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView rvAwardCta) {
        this.root = itemView;
        this.clDivider = clDivider;
        this.ivAward = ivAward;
        this.tvAwardTitle = tvAwardTitle;
        this.tvAwardName = tvAwardName;
        this.tvCta = tvCta;
        this.contentLayout = contentLayout;
        this.rvAwardCta = rvAwardCta;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters unless attachToParent is true. In that case a
        // non-null parent is required.
        View root = inflater.inflate(R.layout.award_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardDetailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids map to fields in order: page_item_separator_view to clDivider,
            // award_detail_item_iv_award to ivAward, tv_prize_desc to tvAwardTitle, tv_prize_name
            // to tvAwardName, and tv_prize_to_use to tvCta.
            id = R.id.page_item_separator_view;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.award_detail_item_iv_award;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_prize_desc;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_prize_name;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_prize_to_use;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cl_divider;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // Last check. If only rv_prize_receive_step is absent, the six earlier views are found
            // and the error names this id.
            id = R.id.rv_prize_receive_step;
            RecyclerView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // rootView is cast and passed sixth, matching the itemView parameter that becomes
            // root.
            return new AwardDetailItemBinding(v0, v1, v2, v3, v4, (ConstraintLayout) rootView, v6, v7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
