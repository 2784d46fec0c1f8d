/*
 * Requests a cipher from the server for the Bluetooth key held in the payment dialog's lastCode.
 * When that key is empty the task returns without any request. Otherwise it builds a
 * getSecuXCipher body from the caller's request and the key, encrypts it and enqueues the call,
 * with CheckInCallback wrapped in AuthRetryCallback handling the reply.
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

public final class SendCipherRequestTask implements Runnable {
    public final BluetoothParamsCallback owner;
    public final com.google.gson.JsonObject request;

    public SendCipherRequestTask(BluetoothParamsCallback bluetoothParamsCallback, com.google.gson.JsonObject jsonParams) {
        this.owner = bluetoothParamsCallback;
        this.request = jsonParams;
    }

    @Override
    public void run() {
        BluetoothParamsCallback cb = owner;
        PaymentFragment qrCodeDialog = cb.dialog;

        Context context = qrCodeDialog.context;

        // An empty key ends the task with no request and no message.
        if (qrCodeDialog.lastCode.isEmpty()) {
            return;
        }
        else{
            ApiPost apiPost = new ApiPost();
            String tempPID = qrCodeDialog.lastCode;
            com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new getSecuXCipher(context, request, tempPID));

            // If encryption yields null, the server error alert is shown and no call is made.
            if (jsonParams == null) {
                AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
                return;
            }

            {
                Call call = ExtensionKt.buildApiService(context).getSecuXCipher(jsonParams);
                CheckInCallback checkInCallback = new CheckInCallback(qrCodeDialog);
                // The call is asynchronous; CheckInCallback holds the payment dialog so the reply
                // can be applied to it later.
                call.enqueue(new AuthRetryCallback<>(context, false, checkInCallback));
            }
        }
    }
}
