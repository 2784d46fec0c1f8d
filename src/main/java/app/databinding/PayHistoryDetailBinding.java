/*
 * Gives code typed fields for the views of the pay_history_detail layout, so nothing has to look
 * them up one at a time. inflate builds the layout from resources and passes its root to bind.
 * bind looks up eighteen required child views by id, in declaration order, and hands them with the
 * root to the constructor, which only stores them. The first id that cannot be found stops binding
 * and throws a NullPointerException that names that resource. The root is cast to
 * ConstraintLayout, so the layout's outermost element has to be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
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

    /**
     * The layout's top view, returned by getRoot. bind gets it by casting the view it was given,
     * so any other outermost class fails with a ClassCastException before the constructor runs.
     */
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

    /**
     * A LinearLayout among otherwise mostly TextView fields. The layout must declare ll_fee_agency
     * as a LinearLayout or a subclass, or the typed assignment in bind throws.
     */
    @NonNull
    public final LinearLayout llFeeAgency;

    @NonNull
    public final TextView feeAgencyName;

    @NonNull
    public final TextView kgiNoticeNo;

    @NonNull
    public final TextView kgiIdnBan;

    @NonNull
    public final TextView kgiTraAccount;

    @NonNull
    public final TextView kgiTxnAmount;

    @NonNull
    public final TextView handlingFee;

    @NonNull
    public final TextView totalAmount;

    /**
     * Only stores the root and the eighteen children and does no lookup or check. Code that calls
     * it directly instead of through bind must pass views from this layout in this parameter
     * order, because most share the type TextView.
     */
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
            @NonNull TextView tvPayIdyData,
            @NonNull LinearLayout llFeeAgency,
            @NonNull TextView feeAgencyName,
            @NonNull TextView kgiNoticeNo,
            @NonNull TextView kgiIdnBan,
            @NonNull TextView kgiTraAccount,
            @NonNull TextView kgiTxnAmount,
            @NonNull TextView handlingFee,
            @NonNull TextView totalAmount) {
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
        this.llFeeAgency = llFeeAgency;
        this.feeAgencyName = feeAgencyName;
        this.kgiNoticeNo = kgiNoticeNo;
        this.kgiIdnBan = kgiIdnBan;
        this.kgiTraAccount = kgiTraAccount;
        this.kgiTxnAmount = kgiTxnAmount;
        this.handlingFee = handlingFee;
        this.totalAmount = totalAmount;
    }

    /**
     * Satisfies ViewBinding, so shared code can handle this layout through its top view without
     * knowing the binding's type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is
     * attached nowhere until the caller adds it to a view tree.
     */
    @NonNull
    public static PayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because true would make inflate return the parent instead of
        // the layout's root, and bind would then search and cast the wrong view. Passing parent
        // still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.pay_history_detail, parent, false);
        // parent may be null only when attachToParent is false. With true and a null parent,
        // addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, whether or not inflate created it, and
     * searches only below rootView.
     */
    @NonNull
    public static PayHistoryDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below it.
        // Reaching the return inside the block means all eighteen views were found.
        missingId:
        {
            id = R.id.fl_loading;
            // findChildViewById returns null when no view under rootView has this id. A found view
            // of the wrong class makes this typed assignment throw a ClassCastException instead.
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
            id = R.id.ll_fee_agency;
            LinearLayout vLlFeeAgency = ViewBindings.findChildViewById(rootView, id);
            if (vLlFeeAgency == null) {
                break missingId;
            }
            id = R.id.fee_agency_name;
            TextView vFeeAgencyName = ViewBindings.findChildViewById(rootView, id);
            if (vFeeAgencyName == null) {
                break missingId;
            }
            id = R.id.kgi_notice_no;
            TextView vKgiNoticeNo = ViewBindings.findChildViewById(rootView, id);
            if (vKgiNoticeNo == null) {
                break missingId;
            }
            id = R.id.kgi_idn_ban;
            TextView vKgiIdnBan = ViewBindings.findChildViewById(rootView, id);
            if (vKgiIdnBan == null) {
                break missingId;
            }
            id = R.id.kgi_tra_account;
            TextView vKgiTraAccount = ViewBindings.findChildViewById(rootView, id);
            if (vKgiTraAccount == null) {
                break missingId;
            }
            id = R.id.kgi_txn_amount;
            TextView vKgiTxnAmount = ViewBindings.findChildViewById(rootView, id);
            if (vKgiTxnAmount == null) {
                break missingId;
            }
            id = R.id.handling_fee;
            TextView vHandlingFee = ViewBindings.findChildViewById(rootView, id);
            if (vHandlingFee == null) {
                break missingId;
            }
            id = R.id.total_amount;
            TextView vTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (vTotalAmount == null) {
                break missingId;
            }
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two TextViews would still compile but would bind the wrong fields.
            return new PayHistoryDetailBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, vLlFeeAgency, vFeeAgencyName, vKgiNoticeNo, vKgiIdnBan, vKgiTraAccount, vKgiTxnAmount, vHandlingFee, vTotalAmount);
        }
        // For example, if tv_pay_money_data is absent, the first four lookups succeed and id still
        // holds R.id.tv_pay_money_data at the break. getResourceName then turns it into the
        // package:id/tv_pay_money_data form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. The full resource name in the
        // message points at the id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
