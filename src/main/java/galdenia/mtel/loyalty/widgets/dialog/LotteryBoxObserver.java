/*
 * An observer that, when a non-null LotteryBoxListInfo arrives, builds and shows a full-screen
 * LotteryBoxDialog for it. The dialog's fields are assigned directly before setupViews runs. Its
 * completion callback is a CouponRefreshAction on the owning GiftListDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Handler;

import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo;

public final class LotteryBoxObserver implements androidx.lifecycle.Observer<Object> {

    public final GiftListDialog owner;

    public LotteryBoxObserver(GiftListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is a LotteryBoxListInfo; a null value is ignored and
        // no dialog appears.
        LotteryBoxListInfo info = (LotteryBoxListInfo) obj;
        if (info == null) return;

        GiftListDialog outer = this.owner;
        Context ctx = outer.getDialogContext();
        LotteryBoxDialog dialog = new LotteryBoxDialog(ctx, false);
        dialog.opened = false;
        dialog.handler = new Handler(new MessageCallback(dialog));
        dialog.context = ctx;
        dialog.boxListInfo = info;
        // The dialog is sized to the full screen width and height.
        dialog.setDialogSize(CommonUtils.getScreenWidth(ctx),
                CommonUtils.getScreenHeight(ctx));
        // Called only after the context, box info and size above have been set.
        dialog.setupViews();
        dialog.completionCallback = new CouponRefreshAction(outer);
        dialog.show();
    }
}
