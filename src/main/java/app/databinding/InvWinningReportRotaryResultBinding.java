/*
 * Binds the inv_winning_report_rotary_result layout: a ConstraintLayout root with a step-info
 * panel, two images, a RecyclerView, a notice text, an EffectTextView title and a use text.
 * inflate creates the layout and passes it to bind. bind looks up seven required children in order
 * and builds the binding with them, or throws a NullPointerException naming the first one missing.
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
import galdenia.mtel.loyalty.widgets.EffectTextView;

/**
 * View binding of layout inv_winning_report_rotary_result.
 */
public final class InvWinningReportRotaryResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Resolved from the id cl_rotary_step_info.
     */
    @NonNull
    public final ConstraintLayout clRotaryStepInfo;

    @NonNull
    public final ImageView ivRotaryResult;

    @NonNull
    public final ImageView ivLotteryClose;

    /**
     * This field is resolved from rv_rotary_step_info, not from an id named after the field.
     */
    @NonNull
    public final RecyclerView rvAwardCta;

    @NonNull
    public final TextView tvNotice;

    /**
     * Typed as EffectTextView, so a view of another class under that id fails with
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final EffectTextView tvAwardTitle;

    @NonNull
    public final TextView tvRotaryResultUse;

    public InvWinningReportRotaryResultBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clRotaryStepInfo,
            @NonNull ImageView ivRotaryResult,
            @NonNull ImageView ivLotteryClose,
            @NonNull RecyclerView rvAwardCta,
            @NonNull TextView tvNotice,
            @NonNull EffectTextView tvAwardTitle,
            @NonNull TextView tvRotaryResultUse) {
        this.root = root;
        this.clRotaryStepInfo = clRotaryStepInfo;
        this.ivRotaryResult = ivRotaryResult;
        this.ivLotteryClose = ivLotteryClose;
        this.rvAwardCta = rvAwardCta;
        this.tvNotice = tvNotice;
        this.tvAwardTitle = tvAwardTitle;
        this.tvRotaryResultUse = tvRotaryResultUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvWinningReportRotaryResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvWinningReportRotaryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.inv_winning_report_rotary_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvWinningReportRotaryResultBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still holding that entry. If the notice text is
        // missing, the two lookups after it are skipped and the error names that id.
        missingId:
        {
            id = R.id.cl_rotary_step_info;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.inv_winning_report_rotary_result_iv_rotary_result;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.inv_winning_report_rotary_result_iv_lottery_close;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // This RecyclerView is passed to the constructor as rvAwardCta.
            id = R.id.rv_rotary_step_info;
            RecyclerView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.inv_winning_report_rotary_result_tv_notice;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.inv_winning_report_rotary_result_tv_award_title;
            EffectTextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_rotary_result_use;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new InvWinningReportRotaryResultBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // getResourceName turns the failing id into its full "package:type/entry" name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
