/*
 * Handles the server reply that carries Bluetooth parameters. The body is read as text, passed to
 * AppPrefs.handleApiError and parsed into ResponseData. On error code 2000, the data becomes a
 * BluetoothParamsInfo. A PaymentDeviceManager is then given a DeviceCommandPackets cipher and the
 * reply's connection timeout, and is set as the fragment's invoiceListener. Last, a
 * BluetoothIvKeyTask runs on a new thread with the parsed info and the caller's JsonObject.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import ble.PaymentDeviceManager;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_bluetooth_params.BluetoothParamsInfo;

import java.util.Objects;

import retrofit2.Call;

/**
 * Retrofit callback for the Bluetooth parameter request. Any error code other than 2000, any
 * exception or any transport failure dismisses the PaymentFragment.
 */
public final class BluetoothParamsCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    /**
     * Supplied by the caller and passed on, unchanged, to BluetoothIvKeyTask.
     */
    public final com.google.gson.JsonObject gson;
    public final PaymentFragment dialog;

    public BluetoothParamsCallback(PaymentFragment dialog, com.google.gson.JsonObject gson) {
        this.dialog = dialog;
        this.gson = gson;
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        try {
            okhttp3.ResponseBody body = response.body();
            // A null body dismisses the dialog and does nothing else.
            if (body != null) {
                // bytes() reads the whole body into memory and consumes it. new String uses the
                // platform default charset, which is UTF-8 on Android.
                byte[] bytes = body.bytes();
                String jsonString = new String(bytes);
                Context context = dialog.context;
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context, jsonString, null);
                ResponseData data = new com.google.gson.Gson().fromJson(jsonString, ResponseData.class);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());
                // Only code 2000 continues. Any other code, for example 4001, dismisses the
                // fragment and stops here.
                if (data.getErrorCode() != 2000) {
                    dialog.dismiss();
                    return;
                }
                BluetoothParamsInfo info = ResponseData.init(data.getData(), BluetoothParamsInfo.class);
                info.getScan_timeout();
                info.getCheck_rssi();
                int connection_timeout = info.getConnection_timeout();
                PaymentDeviceManager verifier = new PaymentDeviceManager();
                // The cipher and the timeout are set before the manager is assigned to the
                // fragment.
                verifier.cipher = new DeviceCommandPackets();
                verifier.connectionTimeout = connection_timeout;
                dialog.invoiceListener = verifier;

                Runnable task = new BluetoothIvKeyTask(this, info, gson);
                // A separate thread keeps BluetoothIvKeyTask's work off the Retrofit callback
                // thread, which is the main thread on Android by default.
                new Thread(task).start();
            } else {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable throwable) {
        throwable.toString();
        dialog.dismiss();
    }
}
