/*
 * Handles the reply to a check-in request made for a PaymentFragment. A readable reply with error
 * code 2000 is converted to SecuXCipherInfo and passed to a PaymentVerificationTask on a new
 * thread. Any other code is shown through a DialogTask run on the UI thread.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.mission.get_secux_cipher.SecuXCipherInfo;

import java.util.Objects;

import retrofit2.Call;

public final class CheckInCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final PaymentFragment dialog;

    public CheckInCallback(PaymentFragment PaymentFragment) {
        this.dialog = PaymentFragment;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable e) {
        e.toString();
        // A transport failure only closes the payment fragment.
        this.dialog.dismiss();
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        Context context = this.dialog.context;

        try {
            okhttp3.ResponseBody body = response.body();
            // A null body does nothing: there is no dismiss and no dialog.
            if (body != null) {
                // bytes() consumes the body, so the text is kept here and reused by both the error
                // handler and Gson.
                String json = new String(body.bytes());
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context, json, null);
                ResponseData data = (new com.google.gson.Gson()).fromJson(json, ResponseData.class);

                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());
                // The context must be an Activity for the cast below. Any exception in this block,
                // including a failed cast or parse, reaches the catch and dismisses the fragment.
                if (data.getErrorCode() != 2000) {
                    ((Activity)context).runOnUiThread(new DialogTask(0, this, data));
                    return;
                }

                SecuXCipherInfo info = ResponseData.init(data.getData(), SecuXCipherInfo.class);
                (new Thread(new PaymentVerificationTask(0, this, info))).start();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            this.dialog.dismiss();
        }
    }
}
