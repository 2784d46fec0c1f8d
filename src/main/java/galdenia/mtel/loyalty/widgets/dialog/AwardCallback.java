/*
 * Handles the server reply to an award request made from a PaymentFragment. The body is read as
 * text, passed to AppPrefs.handleApiError and parsed into ResponseData. When the error code is
 * 2000, the data is mapped to SecuXGetAwardInfo and its alloc_id goes to
 * PaymentFragment.sendOpenBox. A network failure or any exception while reading or parsing
 * dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.mission.checkIn_secux_get_award.SecuXGetAwardInfo;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AwardCallback implements Callback<okhttp3.ResponseBody> {
    public final PaymentFragment dialog;

    public AwardCallback(PaymentFragment qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        try {
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // bytes() reads the whole body once, and String decodes it with the platform
                // default charset; unlike CarrierNameCallback, nothing is unescaped here.
                String bodyStr = new String(responseBody.bytes());
                Context context = this.dialog.context;
                okhttp3.HttpUrl rawRequest = call.request().url();
                AppPrefs.handleApiError(context, bodyStr, null);
                ResponseData responseData = new com.google.gson.Gson().fromJson(bodyStr, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                // Any code other than 2000, like a null body, ends the method without touching the
                // dialog.
                if (responseData.getErrorCode() == 2000) {
                    PaymentFragment.sendOpenBox(
                            this.dialog,
                            ResponseData.init(
                                    responseData.getData(),
                                    SecuXGetAwardInfo.class
                            ).getAlloc_id()
                    );
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        t.toString();
        // The throwable is not reported anywhere; a failed call only closes the dialog.
        this.dialog.dismiss();
    }
}
