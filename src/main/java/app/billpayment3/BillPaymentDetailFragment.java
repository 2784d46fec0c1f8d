/*
 * Shows one parking-fee bill payment and, for a new payment, submits it. onCreateView reads the
 * "payment", "payment_park" and "payment_log" arguments. A PaymentInfo is rendered at once by
 * showPaymentInfo, while a log entry triggers loadPaymentLog, which hides the pay button, fetches
 * the detail and renders it through the same method. showPaymentInfo also fills parkingNos from
 * parkingList, and submitPayment later sends paymentInfo with those numbers, so parking numbers
 * are only sent after a render. The submitting flag gates submitPayment so that one request runs
 * at a time.
 */
package app.billpayment3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PayParkingSearchInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.ResponseDataCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TradingProgressDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static galdenia.mtel.loyalty.method.common.CommonUtils.formatNumber;
import static galdenia.mtel.loyalty.method.common.CommonUtils.formatNumberText;

public class BillPaymentDetailFragment extends BaseFragment implements View.OnClickListener {
    public FragmentActivity activity;
    public View rootView;
    public TextView traAccountView;//扣款帳號
    public TextView payButton;
    public TextView bankNameView;//繳款銀行
    public TextView statusView;
    public TextView totalAmountView;
    public TextView parkingNoView;//停車單號
    public TextView txnAmountView;//停車金額
    public TextView carNoView;//車牌號碼
    public TextView cityNameView;//轄區
    public TextView idnBanView;//發票/身分證字號
    public TextView handlingChargeView;//手續費
    public TradingProgressDialog loadingDialog;
    /**
     * Parking numbers sent with the payment. showPaymentInfo builds them from parkingList in list
     * order and leaves them untouched when parkingList is null or empty.
     */
    public String[] parkingNos;
    public PaymentInfo paymentInfo;
    /**
     * Set only when this screen opens an existing payment record; loadPaymentLog queries its
     * payment id.
     */
    public BillPaymentLogInfo paymentLogInfo;
    /**
     * Replaced by the "payment_park" argument in onCreateView, which can make it null;
     * showPaymentInfo checks for that.
     */
    public ArrayList<PayParkingSearchInfo> parkingList = new ArrayList<>();

    public final Handler handler;
    /**
     * True while no payment request is in flight. submitPayment clears it, and the
     * encryption-failure, response and failure paths each set it back, so repeated taps start at
     * most one call.
     */
    public boolean submitting = true;

    public BillPaymentDetailFragment() {
        // Messages from this handler go to an ActionHandlerCallback built around this fragment;
        // submitPayment hands one such message to the billing response handler.
        handler = new Handler(new ActionHandlerCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bill_payment_detail, container, false);
        activity = getActivity();
        // 建立 Loading Dialog
        loadingDialog = new TradingProgressDialog(activity);
        //帳戶
        traAccountView = rootView.findViewById(R.id.traAccountView);
        bankNameView = rootView.findViewById(R.id.bankNameView);
        totalAmountView = rootView.findViewById(R.id.totalAmountView);
        txnAmountView = rootView.findViewById(R.id.txnAmountView);
        handlingChargeView = rootView.findViewById(R.id.handlingChargeView);
        carNoView = rootView.findViewById(R.id.carNoView);
        cityNameView = rootView.findViewById(R.id.cityNameView);
        idnBanView = rootView.findViewById(R.id.idnBanView);
        parkingNoView = rootView.findViewById(R.id.parkingNoView);
        handlingChargeView = rootView.findViewById(R.id.handlingChargeView);
        payButton = rootView.findViewById(R.id.payButton);
        statusView = rootView.findViewById(R.id.statusView);

        payButton.setOnClickListener(this);

        // A payment and a log entry may both arrive. The payment is shown at once, and the log
        // detail, when it returns, overwrites paymentInfo and the views.
        if(getArguments()!=null){
            paymentInfo = getArguments().getParcelable("payment");
            parkingList = getArguments().getParcelableArrayList("payment_park");
            paymentLogInfo = getArguments().getParcelable("payment_log");
            if(paymentInfo!=null){
                showPaymentInfo(paymentInfo);
            }
            if(paymentLogInfo!=null){//反查繳費明細
                loadPaymentLog();
            }
        }

        return rootView;
    }

    /**
     * Encrypts the payment request and posts it through an AuthRetryCallback. The loading dialog
     * stays up until the response, the failure callback or an encryption failure dismisses it.
     */
    public final void submitPayment() {
        if (!submitting) {
            return;
        }
        submitting = false;
        // 顯示 Loading Dialog
        loadingDialog.show();
        ApiPost.billPayParkingFee gson = new ApiPost().new billPayParkingFee(activity, paymentInfo,parkingNos);
        JsonObject jsonParams = AesCbcUtils.encryptObject(gson);
        // A null result means encryption failed, so the flag and dialog are restored before the
        // alert and the user can tap pay again.
        if (jsonParams == null) {
            submitting = true;
            loadingDialog.dismiss();
            AppPrefs.showAlertDialog(activity, getString(R.string.error_whenDoConversion));
            return;
        }

        // 使用 Retrofit 開始呼叫 API
        Call<ResponseBody> call = ExtensionKt.buildApiService(activity).billPayParkingFee(jsonParams);
        call.enqueue(new AuthRetryCallback<>(activity, false, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 關閉 Loading Dialog
                submitting = true;
                loadingDialog.dismiss();
                try{
                    ResponseBody body = response.body();
                    if (body != null) {
                        // 取得 Response 字串
                        String responseString = new String(body.bytes());
                        // 顯示 Debug Message
                        Message message = handler.obtainMessage();
                        message.what = 57;
                        // The raw response string goes to the billing handler with the handler
                        // message before it is parsed here, so that call runs whatever the error
                        // code turns out to be.
                        AppPrefs.handleBillingResponse(activity, responseString, message);

                        // 解析 JSON 物件
                        Gson gson = new Gson();
                        ResponseData responseData = gson.fromJson(responseString, ResponseData.class);
                        // Only an error code of 2000 opens the success dialog; any other code
                        // shows nothing from this method. A parse exception is caught below and
                        // only printed, after the dialog has already been dismissed.
                        if(responseData.getErrorCode()==2000){
                            TitledActionDialog dialog;
                            dialog = new TitledActionDialog(activity);
                            dialog.iconView.setImageResource(R.drawable.ic_ticket_complete);
                            dialog.setTitle("恭喜主人 繳費成功");
                            dialog.messageView.setText("您可至「繳費記錄」查詢本次繳費資訊");
                            // 點擊確定後的跳轉事件
                            dialog.setAction("確定", new ClickAction() {
                                // 當點擊確定後被調用
                                @Override
                                public void onConfirmed() {
                                    ((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();
                                    // After the application's finishAnyActivities call, a new
                                    // AnyActivity is started with type 64 and the close-alert
                                    // string as its title.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", activity.getString(R.string.alert_close));
                                    bundle.putInt("type", 64);
                                    activity.startActivity(new Intent(activity, AnyActivity.class)
                                            .putExtras(bundle));
                                }//end of onConfirmed()
                            });
                            dialog.show();
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }//end of onResponse()
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                String error = throwable.toString();
                // 關閉 Loading Dialog
                submitting = true;
                // The flag is reset here too, so a network failure leaves the pay button usable
                // for a retry.
                loadingDialog.dismiss();
                // 顯示錯誤訊息
                AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
            }//end of onFailure()
        }));
    }

    //载入细节
    public final void loadPaymentLog() {
        // A logged payment is read-only, so the pay button is hidden, and paymentInfo is an empty
        // object until the detail arrives.
        payButton.setVisibility(View.GONE);
        paymentInfo = new PaymentInfo();
        ApiPost.billPaymentLogDetail gson = new ApiPost().new billPaymentLogDetail(activity, paymentLogInfo.getPayment_id());
        JsonObject jsonParams = AesCbcUtils.encryptObject(gson);
        if (jsonParams == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.error_whenDoConversion));
            return;
        }

        // 使用 Retrofit 開始呼叫 API
        Call<ResponseBody> call = ExtensionKt.buildApiService(activity).getBillPaymentLogDetail(jsonParams);
        // The lambda takes the callback's data, converts its string form with Gson into a
        // PaymentInfo, stores it as paymentInfo and renders it.
        call.enqueue(new AuthRetryCallback<>(getActivity(), false
                , new ResponseDataCallback<>(getActivity(), data -> {
                    // 以回傳資料顯示繳費明細
                    PaymentInfo info = new Gson().fromJson(String.valueOf(data), PaymentInfo.class);
                    paymentInfo = info;
                    showPaymentInfo(info);
                })));
    }

    //顯示
    public final void showPaymentInfo(PaymentInfo info){
        traAccountView.setText(info.getTra_account());
        bankNameView.setText(info.getTra_bank_name());
        txnAmountView.setText(formatNumberText(info.getTxn_amount())+" 元");
        carNoView.setText(info.getCar_no());
        cityNameView.setText(info.getCity_name());
        idnBanView.setText(info.getIdn_ban());
        handlingChargeView.setText(formatNumber(info.getHandling_charge())+ " 元");
        // The status label is visible only when the status code is 2.
        statusView.setVisibility(info.getStatus_code() == 2 ? View.VISIBLE: View.GONE);
        // When parking entries exist, their numbers fill parkingNos and are joined one per line
        // with no trailing break, so A1 and B2 become "A1\nB2". Otherwise the write-off text is
        // shown.
        if(parkingList!=null && parkingList.size()>0){
            parkingNos = new String[parkingList.size()];
            StringBuilder pstring = new StringBuilder();
            for (int i = 0; i < parkingList.size(); i++) {
                parkingNos[i] = parkingList.get(i).getParkingNo();
                pstring.append(parkingList.get(i).getParkingNo());
                if (i != parkingList.size() - 1) {
                    pstring.append("\n");
                }
            }
            parkingNoView.setText(pstring.toString());
        }else{
            parkingNoView.setText(info.getWrite_off());
        }

        // The total adds the string transaction amount, parsed as a double, to the numeric
        // handling charge. For "300" and 15 it shows formatNumber(315.0) followed by the unit.
        Double total = Double.parseDouble(info.getTxn_amount()) + info.getHandling_charge();
        totalAmountView.setText(formatNumber(total) + " 元");
    }

    @Override
    public final void onClick(View v) {
        // Only the pay button is registered with this listener in onCreateView.
        switch (v.getId()) {
            case R.id.payButton:
                submitPayment();
                break;
        }

    }

    /**
     * Empty; this screen takes its data from arguments in onCreateView.
     */
    @Override
    public final void loadData() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed is inherited from BaseFragment and set on every resume.
        resumed = true;
    }
}
