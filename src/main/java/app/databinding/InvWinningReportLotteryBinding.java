/*
 * Gives typed access to the fragment_inv_winning_report_lottery layout under a ConstraintLayout
 * root. The layout holds a stop TextView, three LinearLayouts, two Lottie animation views, two
 * RecyclerViews, a header image and three more texts. inflate creates the layout and passes it to
 * bind. bind checks twelve ids in the order of the constructor parameters and returns a binding
 * only when all are found; otherwise it throws a NullPointerException whose message names the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout fragment_inv_winning_report_lottery.
 */
public final class InvWinningReportLotteryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView btnStopLottery;

    @NonNull
    public final LinearLayout llRotaryWinningRecord;

    @NonNull
    public final LinearLayout llPrimary;

    @NonNull
    public final LinearLayout llSecondary;

    /**
     * spinImage and lottieWheel share the type CustomLottieAnimationView, so only their ids tell
     * them apart.
     */
    @NonNull
    public final CustomLottieAnimationView spinImage;

    @NonNull
    public final CustomLottieAnimationView lottieWheel;

    /**
     * No adapter or layout manager is set here for rvAwards or rvWinningRecord; the binding only
     * holds the references.
     */
    @NonNull
    public final RecyclerView rvAwards;

    @NonNull
    public final RecyclerView rvWinningRecord;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvRules;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each parameter is stored unchanged, in the same order bind finds the views.
     */
    public InvWinningReportLotteryBinding(@NonNull ConstraintLayout root,
            @NonNull TextView btnStopLottery,
            @NonNull LinearLayout llRotaryWinningRecord,
            @NonNull LinearLayout llPrimary,
            @NonNull LinearLayout llSecondary,
            @NonNull CustomLottieAnimationView spinImage,
            @NonNull CustomLottieAnimationView lottieWheel,
            @NonNull RecyclerView rvAwards,
            @NonNull RecyclerView rvWinningRecord,
            @NonNull TextView tvClose,
            @NonNull ImageView ivHeader,
            @NonNull TextView tvRules,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.btnStopLottery = btnStopLottery;
        this.llRotaryWinningRecord = llRotaryWinningRecord;
        this.llPrimary = llPrimary;
        this.llSecondary = llSecondary;
        this.spinImage = spinImage;
        this.lottieWheel = lottieWheel;
        this.rvAwards = rvAwards;
        this.rvWinningRecord = rvWinningRecord;
        this.tvClose = tvClose;
        this.ivHeader = ivHeader;
        this.tvRules = tvRules;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvWinningReportLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvWinningReportLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. With attachToParent true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.fragment_inv_winning_report_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvWinningReportLotteryBinding bind(@NonNull View rootView) {
        int id;
        // If llPrimary is missing, the block breaks with id set to llPrimary, and llSecondary and
        // the later ids are never looked up.
        missingId:
        {
            // The ids in this layout are camelCase and match the field names one to one.
            id = R.id.btnStopLottery;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.llRotaryWinningRecord;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.llPrimary;
            LinearLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.llSecondary;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.spinImage;
            CustomLottieAnimationView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.lottieWheel;
            CustomLottieAnimationView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.rvAwards;
            RecyclerView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.rvWinningRecord;
            RecyclerView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tvClose;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.ivHeader;
            ImageView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tvRules;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            // v1 to v12 map to the constructor parameters by position. Same-type neighbours such
            // as v3 and v4 (llPrimary, llSecondary) or v7 and v8 would still compile if swapped,
            // so the order must be kept.
            return new InvWinningReportLotteryBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        // The message carries the full resource name of the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
