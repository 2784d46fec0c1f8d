/*
 * Handles the county and district list reply for the voucher address form. The body text is
 * unescaped, passed to the app's API error handler, then parsed with Gson. On code 2000, its data
 * becomes the fragment's countyList, and loadCounties fills the county spinner and the first
 * county's districts.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.Objects;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class CountyListCallback implements retrofit2.Callback<ResponseBody> {
    public final VoucherAddressFragment fragment;
    public CountyListCallback(VoucherAddressFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if(body != null){
                // body.string() reads the stream once; an IOException there lands in the catch
                // below, which only prints the trace.
                String result = CommonUtils.unescapeHtmlAndUnicode(new String(body.string()));
                okhttp3.HttpUrl headers = call.request().url();
                AppPrefs.handleApiError(fragment.getActivity(), result, null);
                ResponseData responseData = new Gson().fromJson(result, ResponseData.class);
                // Gson returns null for empty input; the callback then returns without touching
                // the fragment.
                if(responseData == null){
                    return;
                }
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                if(responseData.getErrorCode() == 2000){
                    // countyList must be assigned before loadCounties, which reads it directly;
                    // ResponseData.init turns the raw data into a List whose entries become
                    // CountyData later.
                    fragment.countyList = ResponseData.init(
                            responseData.getData(),
                            List.class
                    );
                    VoucherAddressFragment.loadCounties(fragment);
                }
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
