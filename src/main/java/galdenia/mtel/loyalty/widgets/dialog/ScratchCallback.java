package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import j$.util.Objects;

import retrofit2.Call;

/**
 * canRequest returns to true on every outcome: failure, any code, a null body or an exception.
 */
public final class ScratchCallback implements retrofit2.c_2<okhttp3.a0_2> {
    public final SpurMonsterDialog owner;

    public ScratchCallback(SpurMonsterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Call<okhttp3.a0_2> call, Throwable t) {
        t.toString();
        this.owner.canRequest = true;
    }

    @Override
    public final void e(Call<okhttp3.a0_2> call, retrofit2.v_2<okhttp3.a0_2> response) {
        SpurMonsterDialog dialog = this.owner;
        try {
            okhttp3.a0_2 body = response.b;
            if (body != null) {
                byte[] bytes = body.b();
                String str = new String(bytes);
                str = CommonUtils.unescapeHtmlAndUnicode(str);
                Context ctx = dialog.context26;
                okhttp3.r_2 requestUrl = call.F().a;
                AppPrefs.handleApiError(ctx, str, null);

                ResponseData data = (ResponseData) new com.google.gson.h_2().d(ResponseData.class, str);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());

                // Only code 2000 starts the loading animation.
                if (data.getErrorCode() == 2000) {
                    SpurMonsterDialog.showLoadingAnimation(dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so it runs even after an exception.
        dialog.canRequest = true;
    }
}
