/*
 * Binds the final_result layout. bind looks up twenty-two views below the root in a fixed order,
 * stops and throws at the first missing id, and passes the views by position to the constructor.
 * The constructor also fetches three more views from the root by id. Several fields have names
 * that differ from the ids they are bound to, so when editing the layout, go by the id each field
 * comes from. The root must be a ConstraintLayout for the cast in bind to succeed.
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
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout final_result.
 */
public final class FinalResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to inv_winning_item_btn_how_to_receive, the first id bind looks up.
     */
    @NonNull
    public final TextView btnHowToReceive;

    @NonNull
    public final ConstraintLayout clInvOpenLose;

    @NonNull
    public final ConstraintLayout clInvOpenWin;

    /**
     * Bound to cl_inv_open_winning_report.
     */
    @NonNull
    public final ConstraintLayout clResultContainer;

    /**
     * Bound to the view with id clShareLayout, the same id the clShareLayout field is looked up
     * by.
     */
    @NonNull
    public final ConstraintLayout clShareArea;

    /**
     * Bound to clShareLose.
     */
    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Bound to clShareWin.
     */
    @NonNull
    public final ConstraintLayout clShareSaveButtons;

    /**
     * Bound to final_result_iv_close.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Bound to inv_winning_item_result_image; the view under that id must be a ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView ivShareImage;

    /**
     * Bound to inv_winning_item_background_image.
     */
    @NonNull
    public final ImageView ivResult;

    /**
     * Bound to rv_rotary_record.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDownloadAndShare;

    @NonNull
    public final TextView tvInvOpenLostTotalCount;

    @NonNull
    public final TextView tvInvOpenLostTotalCountShare;

    /**
     * Bound to inv_winning_item_tv_carrier_notice.
     */
    @NonNull
    public final TextView tvCarrierWinning;

    @NonNull
    public final TextView tvInvTotalWinAmount;

    @NonNull
    public final TextView tvInvTotalWinAmountShare;

    @NonNull
    public final TextView tvInvWinCount;

    @NonNull
    public final TextView tvInvWinCountShare;

    @NonNull
    public final TextView tvLabelAllLose;

    /**
     * Bound to tv_lottery_hint_content.
     */
    @NonNull
    public final TextView tvRules;

    @NonNull
    public final TextView tvShareLabelAllLose;

    /**
     * This field and the next two are looked up in the constructor with findViewById on the root
     * and are not checked by bind, so their ids can be missing from the layout without bind
     * throwing.
     */
    @NonNull
    public final View layoutWinning;

    @NonNull
    public final View layoutNoWinning;

    /**
     * Shares its id with clShareArea. bind has already required a view with that id below the
     * root, so this lookup cannot come back empty when the binding is built through bind.
     */
    @NonNull
    public final ConstraintLayout clShareLayout;

    /**
     * Parameter order mirrors bind's lookup order, v1 through v22. Swapping two parameters of the
     * same type would still compile and would quietly cross the fields.
     */
    public FinalResultBinding(@NonNull ConstraintLayout view,
            @NonNull TextView btnHowToReceive,
            @NonNull ConstraintLayout clInvOpenLose,
            @NonNull ConstraintLayout clInvOpenWin,
            @NonNull ConstraintLayout clResultContainer,
            @NonNull ConstraintLayout clShareArea,
            @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clShareSaveButtons,
            @NonNull ImageView ivClose,
            @NonNull ShapeableImageView ivShareImage,
            @NonNull ImageView ivResult,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvDownloadAndShare,
            @NonNull TextView tvInvOpenLostTotalCount,
            @NonNull TextView tvInvOpenLostTotalCountShare,
            @NonNull TextView tvCarrierWinning,
            @NonNull TextView tvInvTotalWinAmount,
            @NonNull TextView tvInvTotalWinAmountShare,
            @NonNull TextView tvInvWinCount,
            @NonNull TextView tvInvWinCountShare,
            @NonNull TextView tvLabelAllLose,
            @NonNull TextView tvRules,
            @NonNull TextView tvShareLabelAllLose) {
        this.root = view;
        this.btnHowToReceive = btnHowToReceive;
        this.clInvOpenLose = clInvOpenLose;
        this.clInvOpenWin = clInvOpenWin;
        this.clResultContainer = clResultContainer;
        this.clShareArea = clShareArea;
        this.clTop = clTop;
        this.clShareSaveButtons = clShareSaveButtons;
        this.ivClose = ivClose;
        this.ivShareImage = ivShareImage;
        this.ivResult = ivResult;
        this.recyclerView = recyclerView;
        this.tvDownloadAndShare = tvDownloadAndShare;
        this.tvInvOpenLostTotalCount = tvInvOpenLostTotalCount;
        this.tvInvOpenLostTotalCountShare = tvInvOpenLostTotalCountShare;
        this.tvCarrierWinning = tvCarrierWinning;
        this.tvInvTotalWinAmount = tvInvTotalWinAmount;
        this.tvInvTotalWinAmountShare = tvInvTotalWinAmountShare;
        this.tvInvWinCount = tvInvWinCount;
        this.tvInvWinCountShare = tvInvWinCountShare;
        this.tvLabelAllLose = tvLabelAllLose;
        this.tvRules = tvRules;
        this.tvShareLabelAllLose = tvShareLabelAllLose;
        this.layoutWinning = view.findViewById(R.id.layout_winning);
        this.layoutNoWinning = view.findViewById(R.id.layout_no_winning);
        this.clShareLayout = view.findViewById(R.id.clShareLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FinalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.final_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinalResultBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw with id still set. For example, if cl_inv_open_lose
        // exists but cl_inv_open_win does not, id is R.id.cl_inv_open_win, the exception names it,
        // and the remaining nineteen lookups never run.
        missingId:
        {
            id = R.id.inv_winning_item_btn_how_to_receive;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_inv_open_lose;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_inv_open_win;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.cl_inv_open_winning_report;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Required here, so any layout bound by this class must have clShareLayout somewhere
            // below the root.
            id = R.id.clShareLayout;
            ConstraintLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.clShareLose;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.clShareWin;
            ConstraintLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.final_result_iv_close;
            ImageView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_result_image;
            // findChildViewById is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment rather than with the missing-id message.
            ShapeableImageView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_background_image;
            ImageView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.rv_rotary_record;
            RecyclerView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_download_and_share;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_open_lost_total_count;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_open_lost_total_count_share;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_carrier_notice;
            TextView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_total_win_amount;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_total_win_amount_share;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_win_count;
            TextView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_win_count_share;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_label_all_lose;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            id = R.id.tv_lottery_hint_content;
            TextView v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_share_label_all_lose;
            TextView v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            // Twenty-two views plus the root, in constructor order; adding a lookup means adding a
            // parameter in the same position.
            return new FinalResultBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form, so the message reads, for example,
        // "Missing required view with ID: package:id/rv_rotary_record".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
