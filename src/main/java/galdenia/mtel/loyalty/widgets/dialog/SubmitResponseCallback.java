package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Message;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import j$.util.Objects;

import retrofit2.Call;

/**
 * Handles the response to a GuideVideoDialog request. coinRequested is cleared on failure and on
 * every response, so it never stays set after the call returns.
 */
public final class SubmitResponseCallback implements retrofit2.c_2<okhttp3.a0_2> {
    public final GuideVideoDialog fragment;

    public SubmitResponseCallback(GuideVideoDialog guideVideoDialog) {
        fragment = guideVideoDialog;
    }

    @Override
    public final void a(Call<okhttp3.a0_2> call, Throwable th) {
        int state = GuideVideoDialog.INITIAL_STATE;
        Objects.toString(th);
        fragment.coinRequested = false;
    }

    @Override
    public final void e(Call<okhttp3.a0_2> call, retrofit2.v_2<okhttp3.a0_2> response) {
        GuideVideoDialog fragment = this.fragment;
        Context context = fragment.context;
        fragment.coinRequested = false;
        // A parse exception is printed and swallowed before dismiss, which leaves the dialog open.
        // A null body also leaves it open.
        try {
            okhttp3.a0_2 body = response.b;
            if (body != null) {
                String str = new String(body.b());
                Message obtainMessage = fragment.handler.obtainMessage(40);
                int state = GuideVideoDialog.INITIAL_STATE;
                ResponseData responseData = (ResponseData) new com.google.gson.h_2().d(ResponseData.class, str);
                // On success, actionType 1 also opens a GuideMissionDialog before this dialog
                // closes.
                if (responseData.isSuccess()) {
                    if (fragment.actionType == 1) {
                        new GuideMissionDialog(context, fragment.guideMissionInfo, fragment.sourceName).show();
                    }
                    fragment.dismiss();
                    return;
                }
                okhttp3.r_2 url = call.F().a;
                // On a failed result, the raw body goes to handleApiError with message 40, and the
                // dialog still closes.
                AppPrefs.handleApiError(context, str, obtainMessage);
                fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
