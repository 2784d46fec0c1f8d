/*
 * A Retrofit callback for the scratch request. On a response, it passes the body to
 * AppPrefs.handleApiError with a message for the dialog's handler, then parses the data list. If
 * the list has an entry, the first one becomes the dialog's award and its animation is loaded from
 * a URL. A network failure, or any exception while handling the response, sets canOpen back to
 * true.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Message;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_scratch.ScratchInfo;

import java.util.Objects;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScratchInfoCallback implements Callback<ResponseBody> {

    public final ScratchCardDialog2 dialog;

    public ScratchInfoCallback(ScratchCardDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
        dialog.canOpen = true;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // bytes() reads the whole body, which can be consumed only once.
                final String responseString = new String(responseBody.bytes());

                Message message = dialog.handler.obtainMessage();
                message.what = 35;
                Context context = dialog.context24;
                call.request().url();
                AppPrefs.handleApiError(context, responseString, message);

                ResponseData responseData = new com.google.gson.Gson().fromJson(responseString, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());

                List<?> listData = ResponseData.init(responseData.getData(), List.class);
                // An empty list leaves awardInfo unchanged, loads no animation and does not reset
                // canOpen.
                if (listData.size() > 0) {
                    dialog.awardInfo = ResponseData.init(listData.get(0), ScratchInfo.class);

                    // A repeat count of 0 plays the award animation once. Older load listeners are
                    // removed so only AnimationLoadedListener fires for the new URL, and
                    // OuterDismissListener handles a failed load.
                    dialog.animationView.setRepeatCount(0);
                    dialog.animationView.removeAllLottieOnCompositionLoadedListener();
                    dialog.animationView.addLottieOnCompositionLoadedListener(new AnimationLoadedListener(this));
                    dialog.animationView.setFailureListener(new OuterDismissListener(this));
                    dialog.animationView.setAnimationFromUrl(dialog.awardInfo.getAnimation_url());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.canOpen = true;
        }
    }
}
