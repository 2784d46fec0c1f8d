/*
 * A Retrofit callback for a SpurMonsterDialog request. It unescapes HTML and Unicode in the body,
 * reports the text to handleApiError, parses it as ResponseData, and starts the dialog's loading
 * animation on code 2000. In every outcome it sets canRequest back to true, so the dialog can send
 * another request.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import retrofit2.Call;

public final class ScratchCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final SpurMonsterDialog owner;

    public ScratchCallback(SpurMonsterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        t.toString();
        // A failure only re-enables requests; no message is shown.
        this.owner.canRequest = true;
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        SpurMonsterDialog dialog = this.owner;
        try {
            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                byte[] bytes = body.bytes();
                String str = new String(bytes);
                // The text is unescaped before parsing, so Gson sees the decoded text.
                str = CommonUtils.unescapeHtmlAndUnicode(str);
                Context ctx = dialog.context;
                okhttp3.HttpUrl requestUrl = call.request().url();
                AppPrefs.handleApiError(ctx, str, null);

                ResponseData data = new com.google.gson.Gson().fromJson(str, ResponseData.class);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());

                // Any other code leaves the dialog as it is.
                if (data.getErrorCode() == 2000) {
                    SpurMonsterDialog.showLoadingAnimation(dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, after other codes, after a null body and after caught exceptions
        // alike.
        dialog.canRequest = true;
    }
}
