/*
 * Builds and sends the encrypted redeem request once a Bluetooth key read has stored the key in
 * the payment dialog's lastCode. The JSON body combines the caller's request, lastCode and the
 * dialog's retryCount. AesCbcUtils encrypts it, and the result is posted through the API service,
 * with RedeemSecuxCallback wrapped in AuthRetryCallback handling the reply. Kinds other than 0 do
 * nothing in run.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import retrofit2.Call;

import java.util.ArrayList;

/**
 * Shared Runnable: kind 0 sends the redeem request after a BLE read. (The other kind, a CameraX
 * session update that R8 merged into this class, is left to the library.)
 */
public final class RedeemOrRefreshTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RedeemOrRefreshTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BluetoothParamsCallback cb = (BluetoothParamsCallback) target;
                com.google.gson.JsonObject request = (com.google.gson.JsonObject) argument;
                PaymentFragment qrCodeDialog = cb.dialog;

                // The same retry count goes into the request body and to the callback.
                int mStatus = qrCodeDialog.retryCount;

                Context context = qrCodeDialog.context;

                // Nothing is sent, and nothing shown, when no key was read or the retry count is
                // 0.
                if (qrCodeDialog.lastCode.isEmpty()) {
                } else if(mStatus == 0) {
                } else {
                    ApiPost apiPost = new ApiPost();
                    com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new RedeemSecuxAward(qrCodeDialog.context, request, qrCodeDialog.lastCode, mStatus));

                    if (jsonParams == null) {
                        // A null from encryption stops the request and shows the server error
                        // alert instead.
                        AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
                        return;
                    }

                    {
                        Call call = ExtensionKt.buildApiService(context).redeemSecuxAward(jsonParams);
                        RedeemSecuxCallback redeemSecuxCallback = new RedeemSecuxCallback(qrCodeDialog, mStatus);
                        // enqueue sends asynchronously; the reply reaches the callback later,
                        // after run has returned.
                        call.enqueue(new AuthRetryCallback<>(context, false, redeemSecuxCallback));
                    }
                }
                break;
        }
    }
}
