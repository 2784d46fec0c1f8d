/*
 * A Runnable that posts a confirmSecuxAward request carrying the award id, the redeem number and
 * the award number, encrypted with AesCbcUtils before it is enqueued. An award id of 0 skips the
 * request entirely. A null encryption result shows a server-error alert instead of sending
 * anything. The reply goes through AuthRetryCallback, which wraps a ConfirmAwardCallback bound to
 * the same PaymentFragment.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.redeemSecuxAward.RedeemSecuxInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

/**
 * Sends confirmSecuxAward for the PaymentFragment reached through the redeem callback.
 */
public final class ConfirmSecuxAwardTask implements Runnable {
    public final RedeemSecuxCallback owner;
    public final int secuxAwardId;
    public final RedeemSecuxInfo redeemInfo;
    public final int awardNo;

    public ConfirmSecuxAwardTask(RedeemSecuxCallback owner, int secuxAwardId,
                                 RedeemSecuxInfo redeemInfo, int awardNo) {
        this.owner = owner;
        this.secuxAwardId = secuxAwardId;
        this.redeemInfo = redeemInfo;
        this.awardNo = awardNo;
    }

    @Override
    public final void run() {
        PaymentFragment dialog = this.owner.owner;
        // This is read before the zero check, so redeemInfo must be non-null even when the request
        // is then skipped.
        int redeemNo = this.redeemInfo.getRedeem_secux_no();
        Context context = dialog.context;
        // 0 means there is no award to confirm: nothing is sent and no alert is shown.
        if (this.secuxAwardId == 0) return;

        ApiPost apiPost = new ApiPost();
        int awardId = this.secuxAwardId;
        int no = redeemNo;
        int award = this.awardNo;
        PaymentFragment inner = dialog;
        ApiPost.ConfirmSecuxAward body = apiPost.new ConfirmSecuxAward(inner.context, awardId, no, award);
        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(body);
        // A null from encryptObject means the body could not be encrypted, so the user sees
        // server_error and no call is made.
        if (params == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
            return;
        }

        ExtensionKt.buildApiService(context)
                .confirmSecuxAward(params)
                .enqueue(new AuthRetryCallback<>(context, false,
                        new ConfirmAwardCallback(inner)));
    }
}
