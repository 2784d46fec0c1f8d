/*
 * Handles the server reply to an add-card request sent from MembershipCardFragment. The body is
 * read to a string, unescaped, passed to the shared API error handler and parsed as ResponseData.
 * Only error code 2000 with data "true" counts as success. On success the application is told a
 * card was added and the host activity is closed. A read failure shows the client error dialog
 * instead, and a network failure does nothing visible.
 */
package app.membership;

import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddCardCallback implements Callback<ResponseBody> {
    public final MembershipCardFragment fragment;

    public AddCardCallback(MembershipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                           @NonNull Response<ResponseBody> response) {

        final MembershipCardFragment context = fragment;

        try {

            if (response.body() != null) {
                // The body bytes are decoded with the platform default charset and a response body
                // can be read only once, so every later step works on temp.
                String temp = new String(response.body().bytes());
                temp = CommonUtils.unescapeHtmlAndUnicode(temp);
                // 用來傳遞錯誤訊息
                Message message = null;

                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context.getActivity(), temp, message);
                final ResponseData responseData = new Gson().fromJson(temp, ResponseData.class);

                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());

                if (responseData.getErrorCode() == 2000) {
                    if (responseData.getData().equals("true")) {
                        // The activity is null once the fragment is detached, and then nothing is
                        // notified or finished.
                        if (context.getActivity() != null) {
                            context.app.onMembershipAdded();
                            context.getActivity().finish();
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (context.getActivity() != null) {
                AppPrefs.showAlertDialog(context.getActivity(), context.getString(R.string.client_error_message));
            }
        }
    }

}
