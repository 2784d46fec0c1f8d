/*
 * Shows the details of one bill payment and, for a new bill, submits it. onCreateView reads a
 * PaymentInfo under "payment" and a BillPaymentLogInfo under "payment_log" from the arguments. A
 * PaymentInfo is shown at once, and the pay button sends it through payFuelTax. A log entry
 * instead hides the pay button, fetches the detail record, copies it into a fresh PaymentInfo and
 * shows that. Both requests encrypt their body with AesCbcUtils, pass the raw JSON and a message
 * from the shared handler to AppPrefs.handleBillingResponse, then act only when the parsed error
 * code is 2000.
 */
package app.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_detail.BillPaymentLogDetailInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TitledActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TradingProgressDialog;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPaymentFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public FragmentActivity activity;
    public TextView noticeNoText, traAccountText, traBankNameText, idnBanText, txnAmountText, handlingChargeText, totalText, paymentDeadlineText, verifyCodeText, statusText;
    public TextView payButton;
    public PaymentInfo paymentInfo;
    public BillPaymentLogInfo paymentLogInfo;
    public TradingProgressDialog loadingDialog;
    /**
     * Cleared when a payment request starts and set back on every outcome (response, failure or
     * failed encryption), so taps while a request is pending are ignored.
     */
    public boolean canSubmit = true;


    /**
     * Does nothing; all view setup happens in onCreateView.
     */
    @Override
    public final void onSetup() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_bill_payment, container, false);
        activity = getActivity();
        // Only payFuelTax shows and dismisses this dialog; loadPaymentDetail relies on
        // LoadingCallback instead.
        loadingDialog = new TradingProgressDialog(activity);

        noticeNoText = rootView.findViewById(R.id.noticeNoText);
        traAccountText = rootView.findViewById(R.id.traAccountText);
        traBankNameText = rootView.findViewById(R.id.traBankNameText);
        totalText = rootView.findViewById(R.id.totalText);
        idnBanText = rootView.findViewById(R.id.idnBanText);
        txnAmountText = rootView.findViewById(R.id.txnAmountText);
        handlingChargeText = rootView.findViewById(R.id.handlingChargeText);
        paymentDeadlineText = rootView.findViewById(R.id.paymentDeadlineText);
        payButton = rootView.findViewById(R.id.payButton);
        verifyCodeText = rootView.findViewById(R.id.verifyCodeText);
        statusText = rootView.findViewById(R.id.statusText);

        payButton.setOnClickListener(this);

        // If both arguments are present, both paths run. The payment is shown first, then
        // loadPaymentDetail replaces paymentInfo and overwrites the views once the detail arrives.
        // With neither argument the views keep their layout defaults.
        if(getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
            paymentLogInfo = getArguments().getParcelable("payment_log");

            if(paymentInfo != null) {
                showPaymentInfo(paymentInfo);
            }

            if(paymentLogInfo != null) {
                loadPaymentDetail();
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the inherited resumed flag on every resume.
        resumed = true;
    }

    /**
     * Posts the current paymentInfo as a fuel-tax payment. If encryption yields null, no request
     * is sent: the flag is reset and an empty-input alert is shown instead.
     */
    public void payFuelTax() {
        if (!canSubmit) return;
        canSubmit = false;

        loadingDialog.show();

        ApiPost.billPayFuelTax requestBody = new ApiPost().new billPayFuelTax(activity, paymentInfo);

        JsonObject check = AesCbcUtils.encryptObject(requestBody);
        if (check != null) {
            Call<ResponseBody> payTax = ExtensionKt.buildApiService(activity).billPayFuelTax(check);
            // The false argument is passed through to AuthRetryCallback as given; the inner
            // callback holds the response handling.
            payTax.enqueue(new AuthRetryCallback<>(activity, false, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The flag is reset and the dialog dismissed before parsing, so a parse
                    // exception below still leaves the button usable.
                    canSubmit = true;
                    loadingDialog.dismiss();
                    try {
                        ResponseBody baseResponse = response.body();
                        if (baseResponse != null) {
                            String json = new String(baseResponse.bytes());
                            // The raw JSON and a message tagged 64 go to
                            // AppPrefs.handleBillingResponse before this method parses the same
                            // JSON itself.
                            Message msg = handler.obtainMessage();
                            msg.what = 64;
                            AppPrefs.handleBillingResponse(activity, json, msg);

                            Gson gson = new Gson();
                            ResponseData info = gson.fromJson(json, ResponseData.class);

                            info.getErrorCode();
                            info.getErrorMsg();
                            Objects.toString(info.getData());

                            // Only code 2000 leads to any action here; any other code leaves the
                            // screen as it is, with no dialog.
                            int errCode = info.getErrorCode();

                            // 2000 marks a successful request
                            if (errCode == 2000) {
                                //繳費成功提示框

                                TitledActionDialog dialog = new TitledActionDialog(activity);
                                dialog.iconView.setImageResource(R.drawable.iframe_order_success);
                                dialog.setTitle("恭喜主人 繳費成功");
                                dialog.messageView.setText("您可至「繳費記錄」查詢本次繳費資訊");
                                dialog.setAction("確定", new ClickAction() {
                                    @Override
                                    public void onConfirmed() {
                                        ((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", activity.getString(R.string.activity_title_merchant_bill));
                                        bundle.putInt("type", 64);
                                        activity.startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                                    }
                                });
                                dialog.show();

                            }


                        }
                    } catch (Exception e) {
                        // This also catches the case where Gson returns null for an empty body,
                        // which makes the getErrorCode call throw.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure resets the guard and asks the user to try again; the
                    // payment may be retried with the same paymentInfo.
                    canSubmit = true;
                    loadingDialog.dismiss();
                    t.toString();
                    AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
                }
            }));

        } else {
            canSubmit = true;
            loadingDialog.dismiss();
            AppPrefs.showAlertDialog(activity, getString(R.string.error_empty_input));
        }
    }

    /**
     * Loads a logged payment's detail for display. The pay button is hidden so this view offers no
     * pay action. The fresh PaymentInfo stays empty unless the server answers with 2000.
     */
    public void loadPaymentDetail() {
        payButton.setVisibility(View.GONE);
        paymentInfo = new PaymentInfo();

        ApiPost.billPaymentLogDetail requestBody = new ApiPost().new billPaymentLogDetail(activity, paymentLogInfo.getPayment_id());

        JsonObject check = AesCbcUtils.encryptObject(requestBody);
        if (check != null) {
            Call<ResponseBody> billPaymentLogDetail = ExtensionKt.buildApiService(activity).getBillPaymentLogDetail(check);
            // LoadingCallback is wrapped inside AuthRetryCallback, and both get the host from
            // getActivity() rather than the cached activity field.
            billPaymentLogDetail.enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody baseResponse = response.body();
                        if (baseResponse != null) {
                            String json = new String(baseResponse.bytes());
                            Message msg = handler.obtainMessage();
                            // This request tags its message 62, where the payment request uses 64.
                            msg.what = 62;
                            AppPrefs.handleBillingResponse(activity, json, msg);

                            Gson gson = new Gson();
                            ResponseData info = gson.fromJson(json, ResponseData.class);

                            info.getErrorCode();
                            info.getErrorMsg();
                            Objects.toString(info.getData());

                            int errCode = info.getErrorCode();

                            // 2000 marks a successful request
                            if (errCode == 2000) {
                                BillPaymentLogDetailInfo billPaymentInfo = ResponseData.init(info.getData(), BillPaymentLogDetailInfo.class);
                                FragmentActivity pageActivity = getActivity();
                                // The page title is set only when the host is an AnyActivity;
                                // other hosts keep their own title.
                                if (pageActivity instanceof AnyActivity) {
                                    ((AnyActivity) pageActivity).setPageTitle(billPaymentInfo.getFee_name());
                                }

                                paymentInfo.setNotice_no(billPaymentInfo.getKgi_notice_no());
                                paymentInfo.setPayment_deadline(billPaymentInfo.getKgi_payment_deadline());
                                paymentInfo.setVerify_code(billPaymentInfo.getKgi_verify_code());
                                paymentInfo.setTra_bank_name(billPaymentInfo.getKgi_tra_bank_id());
                                paymentInfo.setTra_account(billPaymentInfo.getKgi_tra_account());
                                paymentInfo.setIdn_ban(billPaymentInfo.getKgi_idn_ban());
                                // The amount is stored as text because showPaymentInfo parses it
                                // back with Double.parseDouble.
                                paymentInfo.setTxn_amount(String.valueOf(billPaymentInfo.getKgi_txn_amount()));
                                paymentInfo.setHandling_charge(billPaymentInfo.getHandling_fee());
                                paymentInfo.setStatus_code(billPaymentInfo.getStatus_code());

                                showPaymentInfo(paymentInfo);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Unlike payFuelTax, a failure here shows nothing, and the pay button stays
                    // hidden.
                    t.toString();
                }
            })));

        } else {
            AppPrefs.showAlertDialog(activity, getString(R.string.error_empty_input));
        }
    }

    /**
     * Fills every field from the given PaymentInfo. Txn_amount must be numeric text: null makes
     * parseDouble throw NullPointerException and other text throws NumberFormatException. That
     * exception is caught when this is called from loadPaymentDetail, but not when it is called
     * from onCreateView.
     */
    public void showPaymentInfo(PaymentInfo paymentInfo) {
        noticeNoText.setText(paymentInfo.getNotice_no());
        traAccountText.setText(paymentInfo.getTra_account());
        idnBanText.setText(paymentInfo.getIdn_ban());
        traBankNameText.setText(paymentInfo.getTra_bank_name());
        txnAmountText.setText(CommonUtils.formatNumberText(paymentInfo.getTxn_amount()) + " 元");
        paymentDeadlineText.setText(paymentInfo.getPayment_deadline());
        handlingChargeText.setText(CommonUtils.formatNumber(paymentInfo.getHandling_charge()) + " 元");
        verifyCodeText.setText(paymentInfo.getVerify_code());
        // The status line is shown only for status code 2 and hidden for every other code.
        statusText.setVisibility((paymentInfo.getStatus_code() == 2) ? View.VISIBLE : View.GONE);

        // The total is the parsed transaction amount plus the handling charge. For example, "1500"
        // plus 15 gives 1515.0, which is formatted and shown with the 元 suffix.
        double total = Double.parseDouble(paymentInfo.getTxn_amount()) + paymentInfo.getHandling_charge();
        totalText.setText(CommonUtils.formatNumber(total) + " 元");
    }

    /**
     * Created as a field initializer, so it exists before onCreateView. It runs on the looper of
     * the constructing thread, with PaymentMessageHandler as its callback.
     */
    public final Handler handler = new Handler(new PaymentMessageHandler(this));

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the pay button is registered with this listener, so every other view id is ignored.
        if (id == R.id.payButton) {
            payFuelTax();
        }
    }

}
