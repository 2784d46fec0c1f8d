/*
 * Requests a check-in award. It builds a checkInSecuXGetAward body from the cipher info's act id
 * and redeem number plus the given index, encrypts it with AesCbcUtils, and enqueues the API call.
 * AwardCallback, wrapped in AuthRetryCallback, receives the reply.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.mission.get_secux_cipher.SecuXCipherInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

public final class CheckInAwardRunnable implements Runnable {
    public final CheckInCallback owner;
    public final SecuXCipherInfo cipherInfo;
    public final int index;

    public CheckInAwardRunnable(CheckInCallback checkInCallback, SecuXCipherInfo secuXCipherInfo, int index) {
        this.owner = checkInCallback;
        this.cipherInfo = secuXCipherInfo;
        this.index = index;
    }

    @Override
    public final void run() {
        PaymentFragment dialog = this.owner.dialog;
        SecuXCipherInfo info = this.cipherInfo;
        int actId = info.getAct_id();
        int secuxNo = info.getRedeem_secux_no();
        Context activity = dialog.context;
        ApiPost.checkInSecuXGetAward getAward = new ApiPost().new checkInSecuXGetAward(dialog.context, actId, secuxNo, index);
        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(getAward);
        // When encryption returns null, no request is sent and the user sees the system-error
        // alert instead.
        if (params == null) {
            AppPrefs.showAlertDialog(activity,activity.getString(R.string.system_error_text));
            return;
        }
        retrofit2.Call call = ExtensionKt.buildApiService(activity).checkInSecuXGetAward(params);
        // enqueue returns at once; the reply arrives later through the callback chain, not during
        // this run.
        call.enqueue(new AuthRetryCallback<>(activity,false, new AwardCallback(dialog)));
    }
}
