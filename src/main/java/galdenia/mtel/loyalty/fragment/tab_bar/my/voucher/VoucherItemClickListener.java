/*
 * Forwards a click on one voucher row to the adapter's itemClickListener with that row's voucher.
 * The listener is read at click time, so one set after binding is used; with none set, the click
 * does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.LoadingStateHandler;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData;

public final class VoucherItemClickListener implements View.OnClickListener {

    public final VoucherAdapter owner;
    public final VoucherData voucher;

    public VoucherItemClickListener(VoucherAdapter owner, VoucherData voucher) {

        this.owner = owner;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View it) {
        LoadingStateHandler listener = owner.itemClickListener;
        if (listener != null) {
            listener.invoke(voucher);
        }

    }
}
