/*
 * Handles the server reply to a delete-card request from MembershipCardFragment. The body is
 * unescaped, passed to the shared error handler and parsed. Only error code 2000 with data "true"
 * counts as success. Success removes the card's local row on a new thread, drops its id from the
 * stored favorite set and closes the host activity. A read failure is only logged, and a network
 * failure does nothing visible.
 */
package app.membership;

import android.os.Message;

import androidx.annotation.NonNull;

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

public final class DeleteCardCallback2 implements Callback<ResponseBody> {
    public final MembershipCardFragment fragment;
    /**
     * Server-side id of the deleted card, used to remove it from the saved favorite ids.
     */
    public final int memMembershipId;

    public DeleteCardCallback2(MembershipCardFragment fragment, int memMembershipId) {
        this.fragment = fragment;
        this.memMembershipId = memMembershipId;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                           @NonNull Response<ResponseBody> response) {
        final MembershipCardFragment context = fragment;

        try {
            if (response.body() != null) {
                String temp = new String(response.body().bytes());
                temp = CommonUtils.unescapeHtmlAndUnicode(temp);
                // 用來傳遞錯誤訊息
                Message message = null;
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context.getActivity(), temp, message);
                final ResponseData responseData = new Gson().fromJson(temp, ResponseData.class);

                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());

                if (responseData.getErrorCode() == 2000) {
                    if (responseData.getData().equals("true")) {
                        // The database delete runs on its own thread and is not awaited. It reads
                        // the card id from the fragment's editMemberInfo, not from
                        // memMembershipId.
                        new Thread(new CardDbUpdateRunnable(this)).start();

                        // Favorite ids are stored as strings, so the int id is converted before
                        // removal. If no set is stored, nothing is written.
                        if (AppPrefs.getMembershipFavorites(context.context) != null){
                            context.favoriteIds = AppPrefs.getMembershipFavorites(context.context);
                            context.favoriteIds.remove(String.valueOf(this.memMembershipId));
                            AppPrefs.setMembershipFavorites(context.context, context.favoriteIds);
                        }
                        if (context.getActivity() != null) {
                            context.getActivity().finish();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
