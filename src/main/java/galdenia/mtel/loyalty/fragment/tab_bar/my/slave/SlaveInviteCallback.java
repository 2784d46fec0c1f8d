/*
 * Handles the invite code reply requested in SlaveFragment.onCreateView. The body goes to
 * AppPrefs.handleApiError and is parsed as ResponseData. On error code 2000, the invite code and
 * deep link are saved in AppPrefs and the fragment's invite UI is refreshed. Network failures
 * change nothing on screen.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SlaveInviteCallback implements Callback<ResponseBody> {
    public final SlaveFragment fragment;

    public SlaveInviteCallback(SlaveFragment slaveFragment) {
        this.fragment = slaveFragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        SlaveFragment slaveFragment = this.fragment;
        try {
            ResponseBody body = response.body();
            // A null body, as Retrofit returns for a non-success HTTP status, skips all handling.
            if (body != null) {
                String json = new String(body.bytes());
                FragmentActivity activity = slaveFragment.activity;
                okhttp3.HttpUrl requestUrl = call.request().url();
                AppPrefs.handleApiError(activity, json, null);
                ResponseData responseData = new Gson().fromJson(json, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                // The lifecycle and activity checks stop a reply that arrives after the fragment
                // is destroyed or detached from writing prefs or touching views.
                if (responseData.getErrorCode() == 2000 && slaveFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && slaveFragment.activity != null) {
                    SlaveInviteCode slaveInviteCode = ResponseData.init(responseData.getData(), SlaveInviteCode.class);
                    AppPrefs.setSlaveInviteCode(slaveFragment.activity, slaveInviteCode.getInvite_code());
                    AppPrefs.setDeepLinkUrl(slaveFragment.activity, slaveInviteCode.getDeep_link_url());
                    slaveFragment.updateInviteUi();
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable body or JSON that Gson cannot parse, is printed
            // and otherwise swallowed, so the screen keeps its cached values.
            e.printStackTrace();
        }
    }
}
