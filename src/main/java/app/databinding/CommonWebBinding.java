/*
 * Wraps an inflated common_web layout whose root is a ConstraintLayout. It exposes a web view and
 * its container, voucher detail texts, image and buttons, receiver name, phone and address texts,
 * and a monster-egg selection panel with its RecyclerView. inflate produces the root and passes it
 * to bind, which checks nineteen child IDs one after another and throws on the first absent one.
 * Two more text views, tvSubtitle and tvDescription, are outside that check: the constructor looks
 * them up itself on the root, so bindings built through the constructor directly also get them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout common_web.
 */
public final class CommonWebBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final WebView webView;

    @NonNull
    public final Button btnVoucherDetail;

    @NonNull
    public final ConstraintLayout clVoucherDetailSendingData;

    @NonNull
    public final TextView tvVoucherDetailReceiverName;

    @NonNull
    public final TextView tvVoucherDetailReceiverPhone;

    @NonNull
    public final TextView tvVoucherDetailReceiverAddress;

    @NonNull
    public final ConstraintLayout clSelectMonsterEggs;

    @NonNull
    public final TextView tvVoucherDetailName;

    @NonNull
    public final TextView tvVoucherDetailExpireDay;

    @NonNull
    public final TextView tvVoucherDetailExpireTime;

    @NonNull
    public final TextView tvVoucherDetailDescription;

    @NonNull
    public final TextView tvVoucherDetailNotice;

    @NonNull
    public final ImageView ivVoucherDetail;

    @NonNull
    public final Button btnSelectMonsterEggs;

    /**
     * Typed as TextView despite its cl prefix; bind assigns the view with ID
     * cl_voucher_detail_content here, and that view must be a TextView or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextView clVoucherDetailContent;

    @NonNull
    public final ConstraintLayout voucherWebLayout;

    @NonNull
    public final ScrollView svVoucherDetail;

    @NonNull
    public final RecyclerView rvMonsterEggs;

    /**
     * Not checked by bind: the constructor fills it by calling findViewById on root for
     * tv_subtitle, so it holds whatever that search returns.
     */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Filled the same way as tvSubtitle, from the view with ID tv_description.
     */
    @NonNull
    public final TextView tvDescription;

    /**
     * Takes the root plus the nineteen views bind verifies, in the order bind finds them; the last
     * two fields are derived here rather than passed in.
     */
    public CommonWebBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout webContainer,
            @NonNull WebView webView,
            @NonNull Button btnVoucherDetail,
            @NonNull ConstraintLayout clVoucherDetailSendingData,
            @NonNull TextView tvVoucherDetailReceiverName,
            @NonNull TextView tvVoucherDetailReceiverPhone,
            @NonNull TextView tvVoucherDetailReceiverAddress,
            @NonNull ConstraintLayout clSelectMonsterEggs,
            @NonNull TextView tvVoucherDetailName,
            @NonNull TextView tvVoucherDetailExpireDay,
            @NonNull TextView tvVoucherDetailExpireTime,
            @NonNull TextView tvVoucherDetailDescription,
            @NonNull TextView tvVoucherDetailNotice,
            @NonNull ImageView ivVoucherDetail,
            @NonNull Button btnSelectMonsterEggs,
            @NonNull TextView clVoucherDetailContent,
            @NonNull ConstraintLayout voucherWebLayout,
            @NonNull ScrollView svVoucherDetail,
            @NonNull RecyclerView rvMonsterEggs) {
        this.root = root;
        this.webContainer = webContainer;
        this.webView = webView;
        this.btnVoucherDetail = btnVoucherDetail;
        this.clVoucherDetailSendingData = clVoucherDetailSendingData;
        this.tvVoucherDetailReceiverName = tvVoucherDetailReceiverName;
        this.tvVoucherDetailReceiverPhone = tvVoucherDetailReceiverPhone;
        this.tvVoucherDetailReceiverAddress = tvVoucherDetailReceiverAddress;
        this.clSelectMonsterEggs = clSelectMonsterEggs;
        this.tvVoucherDetailName = tvVoucherDetailName;
        this.tvVoucherDetailExpireDay = tvVoucherDetailExpireDay;
        this.tvVoucherDetailExpireTime = tvVoucherDetailExpireTime;
        this.tvVoucherDetailDescription = tvVoucherDetailDescription;
        this.tvVoucherDetailNotice = tvVoucherDetailNotice;
        this.ivVoucherDetail = ivVoucherDetail;
        this.btnSelectMonsterEggs = btnSelectMonsterEggs;
        this.clVoucherDetailContent = clVoucherDetailContent;
        this.voucherWebLayout = voucherWebLayout;
        this.svVoucherDetail = svVoucherDetail;
        this.rvMonsterEggs = rvMonsterEggs;
        // Runs after all passed views are stored; findViewById searches root and its whole subtree
        // and returns null when no view carries the ID.
        this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        this.tvDescription = root.findViewById(R.id.tv_description);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the result is not added to any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does so afterwards, so a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.common_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonWebBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it holds the ID of the first view not
        // found; lookups follow the constructor's parameter order, so an earlier missing view
        // hides any later ones.
        int id;
        missingId:
        {
            id = R.id.web_container;
            FrameLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.btn_voucher_detail;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_voucher_detail_sending_data;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_receiver_name;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_receiver_phone;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_receiver_address;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.cl_select_monster_eggs;
            ConstraintLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_name;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_expire_day;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_expire_time;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_description;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tv_voucher_detail_notice;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.iv_voucher_detail;
            ImageView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.btn_select_monster_eggs;
            Button v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.cl_voucher_detail_content;
            TextView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.voucher_web_layout;
            ConstraintLayout v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.sv_voucher_detail;
            ScrollView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.rv_monster_eggs;
            RecyclerView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            // The root cast requires common_web's top view to be a ConstraintLayout; any other
            // type throws ClassCastException before a binding is made.
            return new CommonWebBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18);
        }
        // Reached only through a break; for example, a layout without rv_monster_eggs passes the
        // first eighteen checks and ends here with a message ending in id/rv_monster_eggs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
