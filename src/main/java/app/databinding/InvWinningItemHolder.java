/*
 * Binds the inv_winning_item layout to typed fields: a ScrollView holding win and lose panels,
 * share panels, images, and count and amount texts. inflate builds the layout and passes it to
 * bind. bind requires nineteen child views in a fixed order and throws a NullPointerException
 * naming the first one missing. The constructor stores those nineteen views and then looks up four
 * more itself with findViewById on the root, so bind never checks those four. Several fields take
 * their view from an id with a different name, noted where they are assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout inv_winning_item.
 */
public final class InvWinningItemHolder implements ViewBinding {

    /**
     * The root is a ScrollView, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView btnHowToReceive;

    @NonNull
    public final ConstraintLayout clInvOpenLose;

    @NonNull
    public final ConstraintLayout clInvOpenWin;

    /**
     * Receives the view bind found under clShareLayout, the same id the constructor later resolves
     * again into clShareLayout.
     */
    @NonNull
    public final ConstraintLayout storageTargetView;

    /**
     * Receives the view bind found under clShareLose.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * Receives the view bind found under clShareWin.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ShapeableImageView resultImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView tvCloseReport;

    @NonNull
    public final TextView tvDownloadAndShare;

    @NonNull
    public final TextView tvInvOpenLostTotalCount;

    @NonNull
    public final TextView tvInvOpenLostTotalCountShare;

    @NonNull
    public final TextView tvCarrierNotice;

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

    @NonNull
    public final TextView tvShareLabelAllLose;

    /**
     * Filled by findViewById in the constructor rather than by bind, so this view is not among
     * those verified before the binding is created.
     */
    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Typed as plain View and resolved in the constructor from layout_winning, as are the next two
     * fields.
     */
    @NonNull
    public final View layoutWinning;

    @NonNull
    public final View layoutNoWinning;

    @NonNull
    public final ConstraintLayout clShareLayout;

    public InvWinningItemHolder(@NonNull ScrollView view,
            @NonNull TextView btnHowToReceive,
            @NonNull ConstraintLayout clInvOpenLose,
            @NonNull ConstraintLayout clInvOpenWin,
            @NonNull ConstraintLayout storageTargetView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ShapeableImageView resultImage,
            @NonNull ImageView backgroundImage,
            @NonNull TextView tvCloseReport,
            @NonNull TextView tvDownloadAndShare,
            @NonNull TextView tvInvOpenLostTotalCount,
            @NonNull TextView tvInvOpenLostTotalCountShare,
            @NonNull TextView tvCarrierNotice,
            @NonNull TextView tvInvTotalWinAmount,
            @NonNull TextView tvInvTotalWinAmountShare,
            @NonNull TextView tvInvWinCount,
            @NonNull TextView tvInvWinCountShare,
            @NonNull TextView tvLabelAllLose,
            @NonNull TextView tvShareLabelAllLose) {
        // The root is stored directly, and the nineteen child arguments arrive in the order bind
        // found them.
        this.root = view;
        this.btnHowToReceive = btnHowToReceive;
        this.clInvOpenLose = clInvOpenLose;
        this.clInvOpenWin = clInvOpenWin;
        this.storageTargetView = storageTargetView;
        this.innerLayout = innerLayout;
        this.footerLayout = footerLayout;
        this.resultImage = resultImage;
        this.backgroundImage = backgroundImage;
        this.tvCloseReport = tvCloseReport;
        this.tvDownloadAndShare = tvDownloadAndShare;
        this.tvInvOpenLostTotalCount = tvInvOpenLostTotalCount;
        this.tvInvOpenLostTotalCountShare = tvInvOpenLostTotalCountShare;
        this.tvCarrierNotice = tvCarrierNotice;
        this.tvInvTotalWinAmount = tvInvTotalWinAmount;
        this.tvInvTotalWinAmountShare = tvInvTotalWinAmountShare;
        this.tvInvWinCount = tvInvWinCount;
        this.tvInvWinCountShare = tvInvWinCountShare;
        this.tvLabelAllLose = tvLabelAllLose;
        this.tvShareLabelAllLose = tvShareLabelAllLose;
        // These four lookups call findViewById on the root, which searches the root and its
        // descendants. ViewBindings.findChildViewById, used in bind, searches only the root's
        // children.
        this.imageContainer = view.findViewById(R.id.image_container);
        this.layoutWinning = view.findViewById(R.id.layout_winning);
        this.layoutNoWinning = view.findViewById(R.id.layout_no_winning);
        // clShareLayout is resolved again by the same id that bind passed in as storageTargetView,
        // so with a single such view in the layout both fields point to it.
        this.clShareLayout = view.findViewById(R.id.clShareLayout);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static InvWinningItemHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvWinningItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, the parent must
        // be non-null for addView below.
        View root = inflater.inflate(R.layout.inv_winning_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvWinningItemHolder bind(@NonNull View rootView) {
        int id;
        // Each null lookup exits this block with id still on that entry. For example, a layout
        // missing clShareWin but nothing before it reports clShareWin, and none of the later
        // lookups run.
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
            // This view is passed to the constructor as storageTargetView.
            id = R.id.clShareLayout;
            ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // This view is passed to the constructor as innerLayout.
            id = R.id.clShareLose;
            ConstraintLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // This view is passed to the constructor as footerLayout.
            id = R.id.clShareWin;
            ConstraintLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_result_image;
            ShapeableImageView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_background_image;
            ImageView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_close_report;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_download_and_share;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_open_lost_total_count;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_open_lost_total_count_share;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_carrier_notice;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_total_win_amount;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_total_win_amount_share;
            TextView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_win_count;
            TextView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_inv_win_count_share;
            TextView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_label_all_lose;
            TextView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.inv_winning_item_tv_share_label_all_lose;
            TextView v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            // The arguments must keep the constructor's parameter order. Many neighbours share the
            // type TextView or ConstraintLayout, so a swap would still compile and silently bind
            // the wrong view.
            return new InvWinningItemHolder((ScrollView) rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19);
        }
        // getResourceName gives the full "package:type/entry" name of the id that broke out of the
        // block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
