/*
 * For kind 0, decodes a Base64 redeem payload, checks it with the owner's PaymentDeviceManager and
 * reports the outcome on the UI thread. The one constructor sets kind 0 and stores the callback,
 * the info and an integer code. A verify result of 0 posts ConfirmSecuxAwardTask. Any other result
 * sends a diagnostic log and posts a PopupAnimationRunnable, and a result of 1 also resets the
 * device manager first.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Pair;

import ble.PaymentDeviceManager;
import galdenia.mtel.loyalty.fragment.niq_barcode.PopupAnimationRunnable;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.member.redeemSecuxAward.RedeemSecuxInfo;

/**
 * kind selects the work. 0 verifies a redeem payload and reports the result. (The CameraX role R8
 * merged into this class is left to the library.)
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public DispatchRunnable(RedeemSecuxCallback callback, RedeemSecuxInfo info, int redeemSecuxInfo) {
        kind = 0;
        this.target = callback;
        this.payload = info;
        this.code = redeemSecuxInfo;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final RedeemSecuxCallback redeemSecuxCallback = (RedeemSecuxCallback) this.target;
                final RedeemSecuxInfo redeemSecuxInfo = (RedeemSecuxInfo) payload;
                byte[] msg = Base64.decode(redeemSecuxInfo.getEncrypted_str(), Base64.DEFAULT);
                PaymentFragment dialog = redeemSecuxCallback.owner;
                PaymentDeviceManager barcodeAesCbcUtils = dialog.invoiceListener;
                Context context = dialog.context;
                Pair<Integer, String> pair = barcodeAesCbcUtils.verify(msg);
                int state;
                // The first verify value maps to a state: 0 gives 1, 1 gives 2, and any other
                // value, such as 5, gives 3.
                if (pair.first.equals(0)) {
                    state = 1;
                } else if (pair.first.equals(1)) {
                    state = 2;
                } else {
                    state = 3;
                }
                int code = this.code;
                // The context is cast to Activity for runOnUiThread, so the owner's context must
                // be an Activity.
                if (state == 1) {
                    ((Activity) context).runOnUiThread(new ConfirmSecuxAwardTask(redeemSecuxCallback, code, redeemSecuxInfo, state));
                } else {
                    // The log holds the member id, the device model, this runnable's code, the
                    // owner's lastCode and both verify values.
                    StringBuilder errLog = new StringBuilder("memberId: ")
                            .append(AppPrefs.getMemberId(context))
                            .append("\n裝置型號: ")
                            .append(Build.MODEL)
                            .append("\ndevIvKey: ")
                            .append(code).append("\ntran_no: ").append(dialog.lastCode).append("\nRedeem doPaymentVerification first: ").append(pair.first)
                            .append("\nRedeem doPaymentVerification second: ").append(pair.second);
                    AppPrefs.sendLog(errLog.toString());
                    // Only state 2 resets the device manager before the failure popup; state 3
                    // posts the popup without a reset.
                    if (state == 2) {
                        dialog.invoiceListener.reset();
                    }
                    ((Activity) context).runOnUiThread(new PopupAnimationRunnable(redeemSecuxCallback, 1));
                }
                break;
            }
        }
    }
}
