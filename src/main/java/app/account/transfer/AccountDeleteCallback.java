/*
 * Handles the reply to the account deletion request sent from AccountDeleteFragment, reading and
 * writing that fragment's requestEnabled flag and loadingDialog directly. Whenever the fragment is
 * still attached, it reopens submission and then either switches the dialog to its success state
 * or dismisses it. The fragment must have created loadingDialog before the request is sent, which
 * onCreateView does when the fragment is added.
 */
package app.account.transfer;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AccountDeleteCallback implements Callback<ResponseBody> {
    /**
     * Fragment whose guard flag and dialog this callback updates; set once at construction.
     */
    public final AccountDeleteFragment fragment;

    public AccountDeleteCallback(AccountDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
        AccountDeleteFragment fragment = this.fragment;
        // Reopening the guard lets the user press submit again after a transport failure; without
        // it, onClick would ignore every later tap.
        fragment.requestEnabled = true;
        fragment.loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AccountDeleteFragment fragment = this.fragment;
        // If the fragment is no longer attached to an activity, nothing is touched, so the guard
        // stays closed and the dialog stays as it is.
        if (fragment.getActivity() == null) {
            return;
        }
        // The guard is reopened before the body is read, so even a body that fails to read leaves
        // submit usable.
        fragment.requestEnabled = true;

        try {
            ResponseBody body = response.body();
            // A null body frees the guard and closes the loading dialog.
            if (body != null) {
                // The raw bytes are decoded with the platform default charset, then HTML and
                // Unicode escapes are undone before the text goes to the error handler and Gson.
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

                FragmentActivity activity = fragment.getActivity();
                // The request URL is read but not used
                HttpUrl url = call.request().url();
                // The shared API error handler sees the decoded text before it is parsed here.
                AppPrefs.handleApiError(activity, json, null);

                Gson gson = new Gson();
                ResponseData apiResponse = gson.fromJson(json, ResponseData.class);

                apiResponse.getErrorCode();
                apiResponse.getErrorMsg();
                Objects.toString(apiResponse.getData());

                // Success is shown only for code 2000 with data exactly "true". Any other reply
                // closes the dialog.
                if (apiResponse.getErrorCode() == 2000) {
                    if ("true".equals(apiResponse.getData())) {
                        fragment.loadingDialog.showSuccess();
                    } else {
                        fragment.loadingDialog.dismiss();
                    }
                } else {
                    fragment.loadingDialog.dismiss();
                }
            } else {
                fragment.loadingDialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed body read is treated like any non-success reply: the dialog closes, and the
            // guard is already open.
            fragment.loadingDialog.dismiss();
        }
    }
}
