/*
 * Runs when the first voucher dialog closes: it empties the adapter's data, sets the fragment's
 * reloadPending flag and reloads the voucher list with the original request. The flag is set
 * before the reload, so the next voucher tap opens the other dialog that VoucherListListener
 * builds.
 */
package app.loyalty.rewards;

import com.google.gson.JsonObject;
import android.content.DialogInterface;


import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VoucherDialogDismissListener implements DialogInterface.OnDismissListener {

    public final VoucherListFragment.VoucherCallback owner;
    public final BaseQuickAdapter adapter;
    public final JsonObject request;

    public VoucherDialogDismissListener(VoucherListFragment.VoucherCallback owner, BaseQuickAdapter adapter, JsonObject request) {
        this.owner = owner;
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.adapter.getData().clear();
        VoucherListFragment voucherListFragment = this.owner.getFragment();
        voucherListFragment.reloadPending = true;
        voucherListFragment.loadVouchers(this.request);
    }
}
