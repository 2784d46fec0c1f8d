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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_list.
 */
public final class InvoiceListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView clVerifyCodeHint;

    @NonNull
    public final RecyclerView rvInvoiceList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivVerifyCodeHintClose;

    @NonNull
    public final ImageView ivUpdateBarcode;

    @NonNull
    public final ImageView ivShowInstructions;

    @NonNull
    public final View bannerView;

    @NonNull
    public final View popupAnchor;

    @NonNull
    public final View viewErrorBg;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    public InvoiceListBinding(@NonNull ConstraintLayout root,
            @NonNull TextView clVerifyCodeHint,
            @NonNull RecyclerView rvInvoiceList,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ImageView ivFilter,
            @NonNull ImageView ivVerifyCodeHintClose,
            @NonNull ImageView ivUpdateBarcode,
            @NonNull ImageView ivShowInstructions,
            @NonNull View bannerView,
            @NonNull View popupAnchor,
            @NonNull View viewErrorBg,
            @NonNull TextView hintText,
            @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.root = root;
        this.clVerifyCodeHint = clVerifyCodeHint;
        this.rvInvoiceList = rvInvoiceList;
        this.swipeRefresh = swipeRefresh;
        this.ivFilter = ivFilter;
        this.ivVerifyCodeHintClose = ivVerifyCodeHintClose;
        this.ivUpdateBarcode = ivUpdateBarcode;
        this.ivShowInstructions = ivShowInstructions;
        this.bannerView = bannerView;
        this.popupAnchor = popupAnchor;
        this.viewErrorBg = viewErrorBg;
        this.hintText = hintText;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invoice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_verify_code_hint;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.rv_invoice_list;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_filter;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_verify_code_hint_close;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_update_barcode;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.iv_show_instructions;
            ImageView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.banner_view;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.popup_anchor;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.view_error_bg;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            return new InvoiceListBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
