/*
 * Handles the reply to the account transfer request sent from AccountTransferFragment, updating
 * that fragment's requestEnabled guard and loadingDialog. The guard is reopened on a transport
 * failure and on any reply that arrives while the fragment is attached. The dialog then shows
 * success only for a confirmed result and is dismissed otherwise. The logic matches the deletion
 * reply handler, with the success test written as one combined condition.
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

public final class AccountTransferCallback implements Callback<ResponseBody> {
    public final AccountTransferFragment fragment;

    public AccountTransferCallback(AccountTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
        AccountTransferFragment fragment = this.fragment;
        // Without reopening the guard here, a network failure would leave submit ignored for the
        // rest of the screen's life.
        fragment.requestEnabled = true;
        fragment.loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AccountTransferFragment fragment = this.fragment;
        // A detached fragment is left alone, with its guard still closed.
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.requestEnabled = true;

        try {
            ResponseBody body = response.body();
            // A null body frees the guard and closes the loading dialog.
            if (body != null) {
                // The bytes are turned into text with the platform default charset, then HTML and
                // Unicode escapes are undone.
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

                FragmentActivity activity = fragment.getActivity();
                // The request URL is read but not used
                HttpUrl url = call.request().url();
                // The shared error handler runs on every decoded reply, before the success check
                // below.
                AppPrefs.handleApiError(activity, json, null);

                Gson gson = new Gson();
                ResponseData apiResponse = gson.fromJson(json, ResponseData.class);

                apiResponse.getErrorCode();
                apiResponse.getErrorMsg();
                Objects.toString(apiResponse.getData());

                // Only code 2000 together with data exactly "true" counts as success. Every other
                // result closes the dialog.
                if (apiResponse.getErrorCode() == 2000 && "true".equals(apiResponse.getData())) {
                    fragment.loadingDialog.showSuccess();
                } else {
                    fragment.loadingDialog.dismiss();
                }
            } else {
                fragment.loadingDialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable body ends like a rejected reply, with the dialog closed; the guard was
            // already reopened above.
            fragment.loadingDialog.dismiss();
        }
    }
}
