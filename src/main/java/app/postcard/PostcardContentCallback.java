/*
 * Handles the reply to the blessing-card content request made by PostcardItemClickHandler. On
 * success it stores the picture URL on the fragment and starts playUnlockAnimation on the tapped
 * card. It leaves isAnimating set, so the animation chain keeps the lock until
 * ReturnAnimatorListener clears it. Every other outcome, including a transport failure, clears
 * isAnimating and re-enables pull-to-refresh, undoing what the click handler set.
 */
package app.postcard;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostcardContentCallback implements Callback<ResponseBody> {
    public final PostcardListFragment fragment;

    public PostcardContentCallback(PostcardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        PostcardListFragment fragment = this.fragment;
        fragment.isAnimating = false;
        fragment.refreshLayout.setEnabled(true);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        PostcardListFragment fragment = this.fragment;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                String json = new String(body.bytes());
                FragmentActivity activity = fragment.getActivity();
                HttpUrl requestUrl = call.request().url();
                // The raw reply is passed to AppPrefs.handleApiError before it is parsed, whether
                // or not parsing later succeeds.
                AppPrefs.handleApiError(activity, json, null);
                ResponseData data = new Gson().fromJson(json, ResponseData.class);
                if (data.isSuccess()) {
                    // pictureUrl must be set before playUnlockAnimation runs, because
                    // ScaleUpAnimatorListener reads it at the end of the scale step to build the
                    // share dialog.
                    fragment.pictureUrl = ResponseData.init(data.getData(), PostCardContentData.class).getPicture_url();
                    PostcardListFragment.playUnlockAnimation(fragment, fragment.selectedView);
                    return;
                }
            }
        }
        catch (IOException | RuntimeException iOException) {
            iOException.printStackTrace();
        }
        // A failed result or an unreadable body releases the animation lock so that another card
        // can be tapped.
        fragment.isAnimating = false;
        fragment.refreshLayout.setEnabled(true);
    }
}
