/*
 * Offers two water-bill options as tappable layouts. The first opens AnyActivity directly with a
 * fixed title and type 84. The second, openWebViewUrl, requests an encrypted bill-payment URL. On
 * error code 2000 with a non-empty URL, it opens AnyActivity with type 10 and that URL. Each reply
 * hands a message with what = 70 to AppPrefs.handleApiError. The handler here routes such messages
 * to WebViewHandlerCallback, which calls openWebViewUrl again, so a dispatched message repeats the
 * whole request.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url.BillPaymentWebViewUrl;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.Objects;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterBillFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity activity;
    public RelativeLayout taipeiWaterLayout;
    public RelativeLayout taiwanWaterLayout;

    /**
     * Messages with what = 70 sent to this handler make WebViewHandlerCallback re-run
     * openWebViewUrl.
     */
    public final Handler handler = new Handler(new WebViewHandlerCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_water_bill, container, false);

        activity = getActivity();

        taipeiWaterLayout = rootView.findViewById(R.id.taipei_water_layout);
        taiwanWaterLayout = rootView.findViewById(R.id.taiwan_water_layout);

        taipeiWaterLayout.setOnClickListener(this);
        taiwanWaterLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No network call happens on this branch; AnyActivity receives only the title and
            // type.
            case R.id.taipei_water_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "台北市自來水費");
                bundle2.putInt("type", 84);
                startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle2));
                break;
            case R.id.taiwan_water_layout:
                openWebViewUrl();
                break;
        }
    }

    /**
     * Builds the request with the fixed argument 8, encrypts it and enqueues it; a null encryption
     * result shows an alert and sends nothing.
     */
    public void openWebViewUrl() {
        ApiPost apiPost = new ApiPost();
        ApiPost.getBillPaymentWebViewUrl urlParams = apiPost.new getBillPaymentWebViewUrl(activity, 8);
        JsonObject apiJson = AesCbcUtils.encryptObject(urlParams);
        if (apiJson == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.alert_data_encrypt_error));
            return;
        }
        Call<ResponseBody> callback = ExtensionKt.buildApiService(activity).getBillPaymentWebViewUrl(apiJson);
        // The callback is wrapped in LoadingCallback and then AuthRetryCallback; the false flag is
        // passed to AuthRetryCallback as in the payment fragment.
        callback.enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String responseString = new String(response.body().bytes());
                        // The message is obtained from this fragment's handler, so if
                        // handleApiError dispatches it, openWebViewUrl runs again.
                        Message responseMessage = handler.obtainMessage();
                        responseMessage.what = 70;
                        FragmentActivity currentActivity = activity;
                        HttpUrl request = call.request().url();
                        AppPrefs.handleApiError(currentActivity, responseString, responseMessage);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        ResponseData responseBody = gson.fromJson(responseString, ResponseData.class);
                        String errorCode = String.valueOf(responseBody.getErrorCode());
                        String errorMessage = responseBody.getErrorMsg();
                        String data = Objects.toString(responseBody.getData());
                        // Only error code 2000 is followed up; the data is converted to
                        // BillPaymentWebViewUrl through ResponseData.init.
                        if (responseBody.getErrorCode() == 2000) {
                            BillPaymentWebViewUrl response2 = ResponseData.init(responseBody.getData(), BillPaymentWebViewUrl.class);
                            // An empty URL opens nothing. A null URL throws here and ends in the
                            // catch below.
                            if (!response2.getUrl().isEmpty()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "台灣自來水公司");
                                // The URL travels in the "url" extra next to title and type 10 for
                                // AnyActivity to load.
                                bundle.putInt("type", 10);
                                bundle.putString("url", response2.getUrl());
                                startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse or conversion errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No dialog or message is shown to the user on failure in this callback.
                t.toString();
            }
        })));
    }

    @Override
    public void loadData() {

    }
}
