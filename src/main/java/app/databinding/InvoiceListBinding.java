/*
 * Binds the invoice_list layout with a split lookup. bind requires only the cl_verify_code_hint
 * ConstraintLayout, and the constructor finds every other field itself through findViewById on the
 * root. A bind call therefore succeeds whenever that one child exists, and the remaining views,
 * including a nested binding built with LayoutImageToastBinding.bind, are fetched during
 * construction. The inflate overloads reach the constructor through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_list.
 */
public final class InvoiceListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clVerifyCodeHint;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView ivUpdateBarcode;

    @NonNull
    public final ImageView ivShowInstructions;

    @NonNull
    public final ImageView ivVerifyCodeHintClose;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final RecyclerView rvInvoiceList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final View bannerView;

    @NonNull
    public final View viewErrorBg;

    @NonNull
    public final ImageView ivInvoiceListPrize;

    @NonNull
    public final TextView tvInvoiceListPrize;

    @NonNull
    public final TextView totalInvCountText;

    @NonNull
    public final TextView totalConsumeText;

    @NonNull
    public final View popupAnchor;

    @NonNull
    public final LayoutImageToastBinding normalWinningIb;

    /**
     * This constructor performs lookups itself, so building it directly from any ConstraintLayout
     * still runs them. Only root and clVerifyCodeHint come from the caller.
     */
    public InvoiceListBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clVerifyCodeHint) {
        this.root = root;
        this.clVerifyCodeHint = clVerifyCodeHint;
        // Results of these findViewById calls are not checked for null as bind's lookup is, and
        // each call searches from root down through its descendants.
        this.popupAnchor = root.findViewById(R.id.popup_anchor);
        // Wraps the view found under normal_winning_ib in its own binding via
        // LayoutImageToastBinding.bind. That call runs during construction, so anything it throws
        // surfaces from this constructor.
        this.normalWinningIb = LayoutImageToastBinding.bind(root.findViewById(R.id.normal_winning_ib));
        this.hintText = root.findViewById(R.id.hint_text);
        this.ivUpdateBarcode = root.findViewById(R.id.iv_update_barcode);
        this.ivShowInstructions = root.findViewById(R.id.iv_show_instructions);
        this.ivVerifyCodeHintClose = root.findViewById(R.id.iv_verify_code_hint_close);
        this.ivFilter = root.findViewById(R.id.iv_filter);
        this.rvInvoiceList = root.findViewById(R.id.rv_invoice_list);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.loadingIndicator = root.findViewById(R.id.loading_indicator);
        this.bannerView = root.findViewById(R.id.banner_view);
        this.viewErrorBg = root.findViewById(R.id.view_error_bg);
        this.ivInvoiceListPrize = root.findViewById(R.id.iv_invoice_list_prize);
        this.tvInvoiceListPrize = root.findViewById(R.id.tv_invoice_list_prize);
        this.totalInvCountText = root.findViewById(R.id.total_inv_count_text);
        this.totalConsumeText = root.findViewById(R.id.total_consume_text);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attachment happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.invoice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceListBinding bind(@NonNull View rootView) {
        int id;
        // Only one id is checked in this block, so the error message can name nothing but
        // cl_verify_code_hint; gaps among the other views do not make bind fail.
        missingId:
        {
            id = R.id.cl_verify_code_hint;
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            return new InvoiceListBinding((ConstraintLayout) rootView, v0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
