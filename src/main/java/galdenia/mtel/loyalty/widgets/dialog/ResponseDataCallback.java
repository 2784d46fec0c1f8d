package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import listener.TextResultListener;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import j$.util.Objects;

import retrofit2.Call;

/**
 * Handles the nickname update response. Only error code 2000 reports the nickname to the callback
 * and closes the dialog. Any other result leaves the dialog open.
 */
public final class ResponseDataCallback implements retrofit2.c_2<okhttp3.a0_2> {
    public final NicknameDialog owner;

    public ResponseDataCallback(NicknameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Call<okhttp3.a0_2> call, Throwable error) {
        error.toString();
    }

    @Override
    public final void e(Call<okhttp3.a0_2> call, retrofit2.v_2<okhttp3.a0_2> response) {
        NicknameDialog owner = this.owner;
        try {
            okhttp3.a0_2 responseBody = response.b;
            if (responseBody != null) {
                // The body is decoded and unescaped, and passed to handleApiError before it is
                // parsed.
                String apiResponse = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.b()));
                Context context = owner.context;
                okhttp3.r_2 requestUrl = call.F().a;
                AppPrefs.handleApiError(context, apiResponse, null);

                ResponseData data = (ResponseData) new com.google.gson.h_2().d(ResponseData.class, apiResponse);

                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());
                if (data.getErrorCode() == 2000) {
                    TextResultListener callback = owner.callback;
                    if (callback != null) {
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
