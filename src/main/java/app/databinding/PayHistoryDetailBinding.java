package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout pay_history_detail.
 */
public final class PayHistoryDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final TextView tvPayAccountNumberData;

    @NonNull
    public final TextView tvPayNicknameData;

    @NonNull
    public final TextView tvPayAccountMoneyData;

    @NonNull
    public final TextView tvPayMoneyData;

    @NonNull
    public final TextView tvDiscountMoneyData;

    @NonNull
    public final TextView tvCreditAmountData;

    @NonNull
    public final TextView tvOrderNumberData;

    @NonNull
    public final TextView tvPayResultData;

    @NonNull
    public final TextView tvPayIdyData;

    public PayHistoryDetailBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout flLoading,
            @NonNull TextView tvPayAccountNumberData,
            @NonNull TextView tvPayNicknameData,
            @NonNull TextView tvPayAccountMoneyData,
            @NonNull TextView tvPayMoneyData,
            @NonNull TextView tvDiscountMoneyData,
            @NonNull TextView tvCreditAmountData,
            @NonNull TextView tvOrderNumberData,
            @NonNull TextView tvPayResultData,
            @NonNull TextView tvPayIdyData) {
        this.root = root;
        this.flLoading = flLoading;
        this.tvPayAccountNumberData = tvPayAccountNumberData;
        this.tvPayNicknameData = tvPayNicknameData;
        this.tvPayAccountMoneyData = tvPayAccountMoneyData;
        this.tvPayMoneyData = tvPayMoneyData;
        this.tvDiscountMoneyData = tvDiscountMoneyData;
        this.tvCreditAmountData = tvCreditAmountData;
        this.tvOrderNumberData = tvOrderNumberData;
        this.tvPayResultData = tvPayResultData;
        this.tvPayIdyData = tvPayIdyData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayHistoryDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_loading;
            FrameLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_pay_account_number_data;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_pay_nickname_data;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_pay_account_money_data;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_pay_money_data;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_discount_money_data;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_credit_amount_data;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_order_number_data;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tv_pay_result_data;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.tv_pay_idy_data;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            return new PayHistoryDetailBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
