/*
 * Handles the server's reply to a nickname change. The body is decoded, unescaped, passed to
 * AppPrefs.handleApiError and parsed into ResponseData; only error code 2000 passes the dialog's
 * nickname to its callback and closes the dialog, while other codes, network failures and
 * exceptions leave it open.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import listener.TextResultListener;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import retrofit2.Call;

public final class ResponseDataCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final NicknameDialog owner;

    public ResponseDataCallback(NicknameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable error) {
        error.toString();
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        NicknameDialog owner = this.owner;
        try {
            okhttp3.ResponseBody responseBody = response.body();
            // Retrofit gives a null body for a non-2xx status, so such replies are ignored.
            if (responseBody != null) {
                // new String(bytes) decodes with the platform's default charset.
                String apiResponse = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                Context context = owner.context;
                okhttp3.HttpUrl requestUrl = call.request().url();
                AppPrefs.handleApiError(context, apiResponse, null);

                // An empty body makes Gson return null, and the next call then throws into the
                // catch below.
                ResponseData data = new com.google.gson.Gson().fromJson(apiResponse, ResponseData.class);

                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());
                if (data.getErrorCode() == 2000) {
                    TextResultListener callback = owner.callback;
                    if (callback != null) {
                        // Reports the nickname held by the dialog, not a value from the response.
                        callback.onResult(owner.nickname);
                    }

                    owner.dismiss();
                }
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
