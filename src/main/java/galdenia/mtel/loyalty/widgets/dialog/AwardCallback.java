package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.mission.checkIn_secux_get_award.SecuXGetAwardInfo;

import j$.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the award response for the QR code dialog and passes the allocation id back to it.
 */
public final class AwardCallback implements Callback<okhttp3.a0_2> {
    public final PaymentFragment dialog;

    public AwardCallback(PaymentFragment qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void onResponse(Call<okhttp3.a0_2> call, Response<okhttp3.a0_2> response) {
        try {
            okhttp3.a0_2 responseBody = response.b;
            if (responseBody != null) {
                String bodyStr = new String(responseBody.b());
                Context context = this.dialog.context;
                okhttp3.r_2 rawRequest = call.F().a;
                // The raw body goes to handleApiError before parsing, whatever the error code.
                AppPrefs.handleApiError(context, bodyStr, null);
                ResponseData responseData = (ResponseData) new com.google.gson.h_2().d(ResponseData.class, bodyStr);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                // Only error code 2000 passes alloc_id on. Any other code returns with no further
                // action.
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
    public final void onFailure(Call<okhttp3.a0_2> call, Throwable t) {
        // A network failure also dismisses the dialog.
        t.toString();
        this.dialog.dismiss();
    }
}
