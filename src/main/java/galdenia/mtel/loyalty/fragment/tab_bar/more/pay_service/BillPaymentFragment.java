/*
 * Shows the bill payment menu and routes each tapped item to a page hosted by AnyActivity.
 * onCreateView binds the views, makes this fragment the one click listener for every item and
 * posts an encrypted request whose result goes to BillPaymentPageCallback. onClick sets a title
 * and a numeric type for each item. The history, other-fee, eTag and water items start AnyActivity
 * at once. The credit card, parking and telecom items first call loadFee, which fetches that fee's
 * reference list and opens the page only when the list arrives. The toolbar's navigation icon
 * finishes the whole activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import callbacks.BillPaymentPageCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_fee_refId_list.FeeInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPaymentFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    /**
     * Set to whatever getActivity returned during onCreateView. onClick and loadFee use it as the
     * Intent context and API host, so it is null if they run before the view exists.
     */
    public FragmentActivity host;
    public ImageTextView historyItem ,infoItem ,faqItem;

    public RelativeLayout    creditCardFeeItem ,parkingFeeItem ,otherFeeItem ,telecomFeeItem ,eTagItem ,waterFeeItem;
    public View    separatorTop ,separatorMiddle ,separatorBottom;
    public TextView headerText;

    @Override
    public final void initData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_more_service_bill_payment, container, false);
        host = getActivity();

        /* 載入畫面 */
        headerText = rootView.findViewById(R.id.more_bar_title);
        infoItem = rootView.findViewById(R.id.more_item_service_info);
        separatorTop = rootView.findViewById(R.id.more_separator_top);
        separatorMiddle = rootView.findViewById(R.id.more_separator_middle);
        separatorBottom = rootView.findViewById(R.id.more_separator_bottom);

        // 功能
        historyItem = rootView.findViewById(R.id.more_fun_service_history);
        creditCardFeeItem = rootView.findViewById(R.id.more_fun_service_credit_card_fee);
        parkingFeeItem = rootView.findViewById(R.id.more_fun_service_parking_fee);
        otherFeeItem = rootView.findViewById(R.id.more_fun_service_other_fee);
        telecomFeeItem = rootView.findViewById(R.id.more_fun_service_telecom_fee);
        eTagItem = rootView.findViewById(R.id.more_fun_service_e_tag);
        waterFeeItem = rootView.findViewById(R.id.more_fun_service_water_fee);

        faqItem = rootView.findViewById(R.id.more_fun_service_faq);
        ((MaterialToolbar) rootView.findViewById(R.id.materialToolbar_tab_event))
                .setNavigationOnClickListener(new FinishActivityClickListener(this));

        /* 載入監聽器 */
        historyItem.setOnClickListener(this);
        creditCardFeeItem.setOnClickListener(this);
        parkingFeeItem.setOnClickListener(this);
        otherFeeItem.setOnClickListener(this);
        telecomFeeItem.setOnClickListener(this);
        eTagItem.setOnClickListener(this);
        waterFeeItem.setOnClickListener(this);

        faqItem.setOnClickListener(this);

        /* 呼叫 API */
        ApiPost apiPost = new ApiPost();
        ApiPost.billPaymentPage getData = apiPost.new billPaymentPage(host);
        JsonObject encParams = AesCbcUtils.encryptObject(getData);
        // If encryptObject returns null, no request is sent and an alert with the error_enc text
        // is shown instead.
        if (encParams != null) {
            // The page callback is wrapped in LoadingCallback and then AuthRetryCallback, both
            // given the activity. The result arrives asynchronously, after onCreateView has
            // already returned the view.
            ExtensionKt.buildApiService(host).getBillPaymentPage(encParams)
                    .enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new BillPaymentPageCallback(this))));
        } else {
            AppPrefs.showAlertDialog(host, getString(R.string.error_enc));
        }

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // A fresh Bundle on each click carries the title and type extras. For the fee items it is
        // handed to loadFee and gets a list added there before the page starts.
        Bundle bundle = new Bundle();

        if (viewId == R.id.more_fun_service_history) {
            bundle.putString("title", "繳費紀錄");
            bundle.putInt("type", 65);
            startActivity(new Intent(host, AnyActivity.class).putExtras(bundle));
        } else if (viewId == R.id.more_fun_service_credit_card_fee) {
            bundle.putString("title", "信用卡費");
            bundle.putInt("type", 69);
            // The fee type sent to loadFee differs from the page type. Credit card sends 3,
            // parking 1 and telecom 2, while their page types are 69, 68 and 75.
            loadFee(3,bundle);
        } else if (viewId == R.id.more_fun_service_parking_fee) {
            bundle.putString("title", "停車費");
            bundle.putInt("type", 68);
            loadFee(1,bundle);
        } else if (viewId == R.id.more_fun_service_other_fee) {
            // Only this title comes from a string resource and so follows the device locale; the
            // other items use fixed literal titles.
            bundle.putString("title", getString(R.string.more_pay_other_fee));
            bundle.putInt("type", 67);
            startActivity(new Intent(host, AnyActivity.class).putExtras(bundle));
        } else if (viewId == R.id.more_fun_service_telecom_fee) {
            bundle.putString("title", "電信費");
            bundle.putInt("type", 75);
            loadFee(2,bundle);
        } else if (viewId == R.id.more_fun_service_e_tag) {
            bundle.putString("title", "eTag儲值");
            bundle.putInt("type", 81);
            startActivity(new Intent(host, AnyActivity.class).putExtras(bundle));
        } else if (viewId == R.id.more_fun_service_water_fee) {
            bundle.putString("title", "水費");
            bundle.putInt("type", 88);
            startActivity(new Intent(host, AnyActivity.class).putExtras(bundle));
        } else
        if (viewId == R.id.more_fun_service_faq) {
            // A FAQ tap before host is set does nothing, and a view id that matches no branch is
            // ignored as well.
            if (host != null) {
                PageLauncher.openFaq(host, FaqAccessType.FreshDesk.BILL_PAYMENT_SERVICE);
                return;
            }
        }
    }

    /**
     * Fetches the reference list for one fee type and then opens the fee page. The callback
     * captures the bundle from onClick, so the page receives that title and type plus a
     * payment_fee list. If encryption fails, an alert is shown and nothing is requested.
     */
    public final void loadFee(int fee_type, Bundle bundle) {
        /* 呼叫 API */
        ApiPost apiPost = new ApiPost();
        ApiPost.getFeeRefIdList getData = apiPost.new getFeeRefIdList(host, fee_type);
        JsonObject encParams = AesCbcUtils.encryptObject(getData);

        if (encParams != null) {
            ExtensionKt.buildApiService(host).getFeeRefIdList(encParams)
                    .enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any exception thrown while reading, parsing or converting is printed and
                    // swallowed, so the page simply does not open.
                    try {
                        // An empty body ends the callback silently: no page opens and no message
                        // appears.
                        if (response.body() == null) return;    // check body

                        // ResponseBody.bytes() reads the whole body and closes it, so it can be
                        // read only once. new String(byte[]) decodes with the platform default
                        // charset.
                        String json = new String(response.body().bytes());
                        Gson gson = new Gson();
                        ResponseData responseData = gson.fromJson(json, ResponseData.class);

                        responseData.getErrorCode();
                        responseData.getErrorMsg();
                        Objects.toString(responseData.getData());

                        // Only error code 2000 opens the page. Any other code leaves the user on
                        // this menu with no feedback.
                        if (responseData.getErrorCode() == 2000) {
                            ArrayList<FeeInfo> FeeInfoList = new ArrayList<>();
                            // The data field becomes a raw List, and each element is converted to
                            // FeeInfo through ResponseData.init. Two returned entries give a
                            // two-item list, and an empty list still opens the page with an empty
                            // payment_fee extra.
                            final List list = ResponseData.init(responseData.getData(), List.class);
                            for (Object item : list) {
                                FeeInfo d = ResponseData.init(item, FeeInfo.class);
                                FeeInfoList.add(d);
                            }

                            // putParcelableArrayList needs FeeInfo to be Parcelable. The list
                            // travels to AnyActivity in the Intent extras alongside the title and
                            // type.
                            bundle.putParcelableArrayList("payment_fee", FeeInfoList);
                            startActivity(new Intent(host, AnyActivity.class).putExtras(bundle));
                        }

                    } catch (Exception e) { e.printStackTrace(); }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    /* 通訊失敗 */

                    t.toString();

                }
            })));
        } else {
            AppPrefs.showAlertDialog(host, getString(R.string.error_enc));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed is inherited from BaseFragment and is set to true only after super.onResume()
        // has run.
        resumed = true;
    }
}
