/*
 * Handles the reply to a GuideVideoDialog request and clears its coinRequested flag on failure and
 * on every response. On success it shows a GuideMissionDialog when actionType is 1, then
 * dismisses. On any other result the body goes to AppPrefs.handleApiError before dismissing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Message;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import retrofit2.Call;

public final class SubmitResponseCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final GuideVideoDialog fragment;

    public SubmitResponseCallback(GuideVideoDialog guideVideoDialog) {
        fragment = guideVideoDialog;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable th) {
        int state = GuideVideoDialog.INITIAL_STATE;
        Objects.toString(th);
        // A transport failure only clears the flag; the dialog stays open.
        fragment.coinRequested = false;
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        GuideVideoDialog fragment = this.fragment;
        Context context = fragment.context;
        // The flag is cleared before the body is read, so it is reset even when parsing throws.
        fragment.coinRequested = false;
        // A parse exception is printed and the dialog is dismissed.
        // A null body leaves it open.
        try {
            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                String str = new String(body.bytes());
                // The message targets the dialog's handler, which must be non-null, and is created
                // before parsing so the error branch can use it.
                Message obtainMessage = fragment.handler.obtainMessage(40);
                int state = GuideVideoDialog.INITIAL_STATE;
                ResponseData responseData = new com.google.gson.Gson().fromJson(str, ResponseData.class);
                if (responseData.isSuccess()) {
                    // The mission dialog uses the video dialog's context, guide info and source
                    // name, and is shown before the video dialog is dismissed.
                    if (fragment.actionType == 1) {
                        new GuideMissionDialog(context, fragment.guideMissionInfo, fragment.sourceName).show();
                    }
                    fragment.dismiss();
                    return;
                }
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context, str, obtainMessage);
                fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.dismiss();
        }
    }
}
