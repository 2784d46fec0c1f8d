package galdenia.mtel.loyalty.retrofit.callback;

import android.content.Context;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a legacy {errorCode, errorMsg, data} body. A 2000 answer hands its decrypted data to the
 * listener; any other code goes to AppPrefs.handleApiError.
 */
public final class ResponseDataCallback<T> implements Callback<ResponseBody> {

    public interface DataListener {
        void onData(Object data);
    }

    public final Context context;
    public final DataListener listener;

    public ResponseDataCallback(Context context, DataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }
            String apiResponse = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
            ResponseData data = new Gson().fromJson(apiResponse, ResponseData.class);
            if (data.isSuccess()) {
                listener.onData(data.getData());
            } else {
                AppPrefs.handleApiError(context, apiResponse, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }
}
