/*
 * Handles two unrelated callbacks with untyped fields. On refresh it sets a SwipeRefreshLayout
 * spinner and an ExploreActListFragment's loading flag to true. On a voucher tap, the fragment's
 * reloadPending flag picks the dialog: before any reload, a PaymentFragment given result and the
 * voucher's tranNo, whose dismissal reloads the list and sets the flag; afterwards, a
 * dialog_voucher_list dialog whose dismissal can finish the activity.
 */
package app.loyalty.rewards;

import com.google.gson.JsonObject;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist.ExploreActListFragment;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_voucher_list.SecuxVoucherList;
import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Shared listener: refreshes an explore list, or opens the dialog for a tapped voucher.
 */
public final class VoucherListListener implements OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The field types depend on the callback: onRefresh expects a SwipeRefreshLayout and an
     * ExploreActListFragment, while onItemChildClick expects a VoucherCallback and a JsonObject.
     */
    public final Object primary;
    /**
     * Both fields are cast when a callback runs, so a mismatched pair throws ClassCastException in
     * that callback.
     */
    public final Object secondary;

    public VoucherListListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.primary;
        ExploreActListFragment exploreActListFragment = (ExploreActListFragment) this.secondary;
        // Both are only switched on here; nothing in this method turns them off.
        swipeRefreshLayout.setRefreshing(true);
        exploreActListFragment.setLoading(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        VoucherListFragment.VoucherCallback callback = (VoucherListFragment.VoucherCallback) this.primary;
        JsonObject jsonParams = (JsonObject) this.secondary;
        VoucherListFragment voucherListFragment = callback.getFragment();

        // Only taps on prizeLayout whose voucher at position i2 has usingStatus 0 open a dialog;
        // voucherData must be the list the adapter was built from, or i2 would point to a
        // different voucher.
        if (view.getId() == R.id.prizeLayout && voucherListFragment.voucherData.getVoucherList().get(i2).getUsingStatus() == 0) {
            PaymentFragment dialog;
            if (voucherListFragment.reloadPending) {
                FragmentActivity activity;
                // After a reload: a dialog at 90% of screen width whose back button and footer
                // text are handled by the dialog itself; its dismiss listener may finish the
                // activity and its close listener dismisses it.
                dialog = new PaymentFragment(activity = voucherListFragment.hostActivity, false);
                dialog.lastCode = "";
                dialog.retryCount = 0;
                dialog.context = activity;
                dialog.setDialogSize(CommonUtils.getScreenWidth(activity) * 0.9, -2.0);
                dialog.inflateLayout(R.layout.dialog_voucher_list);
                dialog.backButton = (ImageView) dialog.layoutView.findViewById(R.id.backButton);
                dialog.footerText = (TextView) dialog.layoutView.findViewById(R.id.tv_first_time_confirm);
                dialog.backButton.setOnClickListener(dialog);
                dialog.footerText.setOnClickListener(dialog);
                dialog.dismissListener = new VoucherDismissListener(callback, dialog);
                dialog.closeListener = new DialogCloseListener(dialog);
            } else {
                // Before any reload: a dialog given result, with retryCount set to the voucher's
                // tranNo; dismissing it clears the list, sets reloadPending and reloads.
                dialog = new PaymentFragment(voucherListFragment.hostActivity, voucherListFragment.result);
                dialog.retryCount = voucherListFragment.voucherData.getVoucherList().get(i2).getTranNo();
                dialog.setOnDismissListener(new VoucherDialogDismissListener(callback, baseQuickAdapter, jsonParams));
            }
            dialog.show();
        }
    }
}
