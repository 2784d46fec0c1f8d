package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.redeemSecuxAward.RedeemSecuxInfo;

import j$.util.Objects;

import retrofit2.Call;

/**
 * Handles the redeem response. Failure, a non-2000 code or an exception dismisses the
 * PaymentFragment.
 */
public final class RedeemSecuxCallback implements retrofit2.c_2<okhttp3.a0_2> {
    public final PaymentFragment owner;
    public final int awardIndex;

    public RedeemSecuxCallback(PaymentFragment owner, int awardIndex) {
        this.owner = owner;
        this.awardIndex = awardIndex;
    }

    @Override
    public final void a(Call<okhttp3.a0_2> call, Throwable t) {
        t.toString();
        this.owner.dismiss();
    }

    @Override
    public final void e(Call<okhttp3.a0_2> call, retrofit2.v_2<okhttp3.a0_2> response) {
        PaymentFragment dialog = this.owner;
        try {
            okhttp3.a0_2 body = response.b;
            // A null body does nothing and leaves the dialog open.
            if (body != null) {
                byte[] bytes = body.b();
                // Decoded with the default charset and not unescaped, unlike the other callbacks.
                String str = new String(bytes);
                Context ctx = dialog.context;
                okhttp3.r_2 requestUrl = call.F().a;
                AppPrefs.handleApiError(ctx, str, null);

                ResponseData data = (ResponseData) new com.google.gson.h_2().d(ResponseData.class, str);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());

                if (data.getErrorCode() != 2000) {
                    dialog.dismiss();
                } else {
                    RedeemSecuxInfo info = ResponseData.init(data.getData(), RedeemSecuxInfo.class);
                    int idxArg = this.awardIndex;
                    DispatchRunnable task = new DispatchRunnable(this, info, idxArg);
                    // DispatchRunnable runs on a fresh thread, off the main thread.
                    Thread t = new Thread(task);
                    t.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }
}
