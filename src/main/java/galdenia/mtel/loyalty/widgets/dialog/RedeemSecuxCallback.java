/*
 * A Retrofit callback for the Secux redeem call. It reads the raw body, passes it to
 * AppPrefs.handleApiError, then parses it as ResponseData. On code 2000 it converts the data to
 * RedeemSecuxInfo and starts a DispatchRunnable on a new thread, together with the stored award
 * index.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.redeemSecuxAward.RedeemSecuxInfo;

import java.util.Objects;

import retrofit2.Call;

/**
 * Handles the redeem response. Failure, a non-2000 code or an exception dismisses the
 * PaymentFragment.
 */
public final class RedeemSecuxCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final PaymentFragment owner;
    /**
     * Passed on unchanged to DispatchRunnable.
     */
    public final int awardIndex;

    public RedeemSecuxCallback(PaymentFragment owner, int awardIndex) {
        this.owner = owner;
        this.awardIndex = awardIndex;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        t.toString();
        this.owner.dismiss();
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        PaymentFragment dialog = this.owner;
        try {
            okhttp3.ResponseBody body = response.body();
            // With a null body nothing happens and the fragment stays open.
            if (body != null) {
                byte[] bytes = body.bytes();
                // The bytes are decoded with the platform's default charset.
                String str = new String(bytes);
                Context ctx = dialog.context;
                okhttp3.HttpUrl requestUrl = call.request().url();
                AppPrefs.handleApiError(ctx, str, null);

                ResponseData data = new com.google.gson.Gson().fromJson(str, ResponseData.class);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());

                if (data.getErrorCode() != 2000) {
                    dialog.dismiss();
                } else {
                    RedeemSecuxInfo info = ResponseData.init(data.getData(), RedeemSecuxInfo.class);
                    int idxArg = this.awardIndex;
                    DispatchRunnable task = new DispatchRunnable(this, info, idxArg);
                    // The follow-up work runs off the callback thread, on a fresh Thread for each
                    // successful response.
                    Thread t = new Thread(task);
                    t.start();
                }
            }
        } catch (Exception e) {
            // Any read, parse or conversion error ends here, including a null ResponseData, and
            // closes the fragment.
            e.printStackTrace();
            dialog.dismiss();
        }
    }
}
