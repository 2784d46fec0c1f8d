/*
 * Receives the terms-of-service response for PayTermsFragment and shows the returned terms
 * description in its linkText. Failures produce no visible message.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_kgi_terms_of_service_page.TermsOfServiceInfo;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TermsOfServiceCallback implements Callback {
    /**
     * Must be a PayTermsFragment. onResponse casts it before its try block, so any other type
     * throws ClassCastException out of the callback.
     */
    public final Object state;

    public TermsOfServiceCallback(Object obj) {
        this.state = obj;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        th.toString();
    }

    @Override
    public void onResponse(Call call, Response response) {
        PayTermsFragment fragment = (PayTermsFragment) this.state;
        try {
            ResponseBody body = (ResponseBody) response.body();
            // A null body ends the callback without changing the text.
            if (body == null) return;

            final String  str1 = new String(body.bytes());
            final String  st2 = fragment.logTag;
                Gson gson = new Gson();
            final ResponseData data1 = gson.fromJson(str1, ResponseData.class);
            final String  str3 = fragment.logTag;
                final int    errorCode = data1.getErrorCode();
            final String  str2 = fragment.logTag;
                data1.getErrorMsg();
            final String  str4 = fragment.logTag;
                Objects.toString(data1.getData());
            // Only error code 2000 updates linkText. Other codes, and any exception while reading
            // or parsing, leave the existing text, and the exception is only printed.
            if (data1.getErrorCode() == 2000) {
                TermsOfServiceInfo data2 = ResponseData.init(
                        data1.getData(), TermsOfServiceInfo.class);
                fragment.linkText
                        .setText(data2.getTerms_description());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
