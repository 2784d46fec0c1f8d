/*
 * Handles the server reply to a card deletion started from AddCardFragment. On errorCode 2000 with
 * data "true", it starts CardDeleteRunnable on a new thread, removes the card id from the stored
 * membership favorites, and finishes the activity. Any other reply only goes through
 * AppPrefs.handleApiError.
 */
package app.membership;


import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteCardCallback implements Callback<ResponseBody> {
    public final AddCardFragment fragment;
    /**
     * Server id of the deleted card. The favorites store it as its decimal string, so 42 becomes
     * "42".
     */
    public final int cardId;

    public DeleteCardCallback(AddCardFragment fragment, int cardId) {
        this.fragment = fragment;
        this.cardId = cardId;
    }

    @Override public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
    }

    @Override public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AddCardFragment f = fragment;
        try {
            if (response.body() != null) {
                String data = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(f.getActivity(), data, null);
                Gson gson = new Gson();
                ResponseData rd = gson.fromJson(data, ResponseData.class);
                rd.getErrorCode();
                rd.getErrorMsg();
                Objects.toString(rd.getData());
                if (rd.getErrorCode() == 2000) {
                    if (rd.getData().equals("true")) {

                        // CardDeleteRunnable receives this callback, which gives it access to
                        // cardId and the fragment, and it runs off the main thread.
                        Thread t = new Thread(new CardDeleteRunnable(this));
                        t.start();

                        // The favorites are read a second time, and that second set is edited and
                        // saved back. When no set is stored, nothing is written.
                        if (AppPrefs.getMembershipFavorites(f.context) != null) {
                            f.hiddenCardIds = AppPrefs.getMembershipFavorites(f.context);
                            f.hiddenCardIds.remove(String.valueOf(cardId));
                            AppPrefs.setMembershipFavorites(f.context, f.hiddenCardIds);
                        }

                        if (f.getActivity() != null)
                            f.getActivity().finish();
                    }
                }
            }
        } catch (IOException ex) {
            // A body that cannot be read is only logged, and the activity stays open.
            ex.printStackTrace();
        }
    }
}
