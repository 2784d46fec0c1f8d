/*
 * Handles the reply to the voucher address update. The body is unescaped, passed to the app's API
 * error handler and parsed. On code 2000, it shows a success message, finishes the hosting
 * activity and sets VoucherDetailFragment's static shouldReloadOnResume flag. Other codes, and an
 * IOException while reading, get no further handling here.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class SubmitAddressCallback implements retrofit2.Callback {
    /**
     * Must hold the VoucherAddressFragment before the call completes, since onResponse casts it;
     * the fragment sets it just before enqueueing.
     */
    public Object fragment;

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        VoucherAddressFragment fragment = (VoucherAddressFragment) this.fragment;
        try {
            ResponseBody body = (ResponseBody) response.body();
            if(body != null) {
                String result = CommonUtils.unescapeHtmlAndUnicode(new String(body.string()));
                okhttp3.HttpUrl headers = call.request().url();
                AppPrefs.handleApiError(fragment.getActivity(), result, null);
                ResponseData responseData = new Gson().fromJson(result, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                if(responseData.getErrorCode() == 2000) {
                    // getString needs an attached fragment, so the message is skipped once the
                    // fragment is detached; finishing checks the activity separately.
                    if (fragment.isAdded()) {
                        fragment.showMessage(fragment.getString(R.string.action_set_info_success));
                    }
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                    VoucherDetailFragment.shouldReloadOnResume = true;
                }
            }
            return;
        }catch(IOException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
