/*
 * Shows the details of a credit-card bill payment and submits it. onCreateView binds the views and
 * reads the "payment" and "payment_log" arguments. A passed PaymentInfo is displayed at once,
 * while a passed log entry makes loadPaymentLog fetch the detail, which BillPaymentDetailCallback
 * writes back into paymentInfo and displays. Tapping the pay button sends paymentInfo, encrypted,
 * through submitPayment, guarded by canSubmit and the progress dialog, and a success reply opens a
 * dialog that leads to the payment-log screen. Both request paths pass their raw reply to
 * AppPrefs.handleBillingResponse with a message from handler, and both need onCreateView to have
 * set activity and the views first.
 */
package app.billpayment2;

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
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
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

public class BillPaymentFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Set from getActivity() in onCreateView and null until then, so the request methods must not
	 * run before it.
	 */
	public FragmentActivity activity;
	public View rootView;

	public BillPaymentLogInfo paymentLog;
	/**
	 * Shared with BillPaymentDetailCallback, which fills it in place before calling
	 * showPaymentInfo.
	 */
	public PaymentInfo paymentInfo;

	public TextView noticeNoView;
	public TextView creditCardBankView;
	public TextView traBankNameView;
	public TextView traAccountView;
	public TextView idnBanView;
	public TextView txnAmountView;
	public TextView handlingChargeView;
	public TextView statusView;
	public TextView totalAmountView;
	public TextView payButton;
	public TradingProgressDialog progressDialog;
	public boolean canSubmit = true;

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_pay:
				submitPayment();
			break;
		}
	}

	public final void submitPayment()
	{
		// canSubmit is cleared before the request and set again in the callbacks, or when the
		// request cannot be built. Further taps while a request is in flight do nothing.
		if (!canSubmit) {
			return;
		}
		canSubmit = false;

		progressDialog.show();

		ApiPost api_post = new ApiPost();
		// The request object is encrypted into a JsonObject, and a null result means it could not
		// be built. The guard below then restores canSubmit and closes the dialog before alerting,
		// so the user can tap again.
		JsonObject params = AesCbcUtils.encryptObject(api_post.new billPayCreditCard(activity, paymentInfo));
		if (params == null)
		{
			canSubmit = true;
			progressDialog.dismiss();
			AppPrefs.showAlertDialog(activity, getString(R.string.gson_build_faile));
			return;
		}

		ExtensionKt.buildApiService(activity)
				.billPayCreditCard(params)
				.enqueue(new AuthRetryCallback<>(activity, false, new Callback<ResponseBody>()
				{
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
					{
						// Re-enabled before the body is read, so a malformed reply or a parse
						// exception still leaves the button usable.
						canSubmit = true;
						progressDialog.dismiss();

						try
						{
							if (response.body() != null)
							{
								final String json_string = new String(response.body().bytes());

								Message msg = handler.obtainMessage();
								msg.what = 60;
								AppPrefs.handleBillingResponse(activity, json_string, msg);

								ResponseData data = new Gson().fromJson(json_string, ResponseData.class);

								int code = data.getErrorCode();
								data.getErrorMsg();
								Objects.toString(data.getData());

								// Only code 2000 shows the success dialog; other codes end with
								// the progress dialog already dismissed above.
								if (code == 2000)
								{
									// 交易成功
									TitledActionDialog dialog = new TitledActionDialog(activity);
									dialog.iconView.setImageResource(R.drawable.ic_success);
									dialog.setTitle("恭喜主人 繳費成功");
									dialog.messageView.setText("您可至「繳費記錄」查詢本次繳費資訊");
									dialog.setAction("確定", new ClickAction()
									{
										// Confirming closes the activities tracked by the
										// application, then opens AnyActivity with the payment-log
										// title and type 64.
										@Override
										public void onConfirmed()
										{
											((InvoiceMonsterApplication) activity.getApplicationContext()).finishAnyActivities();
											Bundle bundle = new Bundle();
											bundle.putString("title", activity.getString(R.string.title_payment_log));
											bundle.putInt("type", 64);
											activity.startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
										}
									});
									dialog.show();
								}

							}

						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t)
					{

						t.toString();
						canSubmit = true;
						progressDialog.dismiss();
						AppPrefs.showAlertDialog(activity, "繳費系統尚未回應，請再試一次。");
					}
				}));
	}

	/**
	 * Built at construction, so it exists before either request callback calls obtainMessage on
	 * it; its messages go to a FragmentMessageCallback holding this fragment.
	 */
	public final Handler handler = new Handler(new FragmentMessageCallback(this));

	public final void loadPaymentLog()
	{
		// In the log view the pay button is hidden, and no shown code shows it again. paymentInfo
		// is replaced by an empty object, so values passed in the "payment" argument are dropped
		// until the detail reply refills it.
		payButton.setVisibility(View.GONE);
		paymentInfo = new PaymentInfo();

		ApiPost api_post = new ApiPost();
		JsonObject params = AesCbcUtils.encryptObject(api_post.new billPaymentLogDetail(activity, paymentLog.getPayment_id()));
		// A null here only alerts, because this path has not cleared canSubmit or shown
		// progressDialog.
		if (params == null)
		{
			AppPrefs.showAlertDialog(activity, getString(R.string.gson_build_faile));
			return;
		}

		ExtensionKt.buildApiService(activity)
				.getBillPaymentLogDetail(params)
				.enqueue(new AuthRetryCallback<>(
						getActivity(),
						false,
						new LoadingCallback<>(getActivity(), new BillPaymentDetailCallback(this))));

	}

	/**
	 * Writes each PaymentInfo field into its view; the status view is visible only when
	 * status_code is 2.
	 */
	public final void showPaymentInfo(PaymentInfo data)
	{
		noticeNoView.setText(data.getNotice_no());
		traAccountView.setText(data.getTra_account());
		idnBanView.setText(data.getIdn_ban());
		traBankNameView.setText(data.getTra_bank_name());
		txnAmountView.setText(CommonUtils.formatNumberText(data.getTxn_amount()) + " 元");
		creditCardBankView.setText(data.getCredit_card_bank_name());
		handlingChargeView.setText(CommonUtils.formatNumber(data.getHandling_charge()) + " 元");
		statusView.setVisibility(data.getStatus_code() == 2 ? View.VISIBLE : View.GONE);

		// The total is the parsed amount plus the fee: txn_amount "1500" with a handling charge of
		// 15 gives 1515.0 before formatting. A null or non-numeric amount makes Double.parseDouble
		// throw.
		double total = Double.parseDouble(data.getTxn_amount()) + data.getHandling_charge();
		totalAmountView.setText(CommonUtils.formatNumber(total) + " 元");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_credit_card_payment, container, false);

		activity = getActivity();

		progressDialog = new TradingProgressDialog(activity);

		noticeNoView = (TextView) rootView.findViewById(R.id.tv_notice_no);
		traAccountView = (TextView) rootView.findViewById(R.id.tv_tra_account);
		traBankNameView = (TextView) rootView.findViewById(R.id.tv_tra_bank_name);
		totalAmountView = (TextView) rootView.findViewById(R.id.tv_total_amount);
		idnBanView = (TextView) rootView.findViewById(R.id.tv_idn_ban);
		txnAmountView = (TextView) rootView.findViewById(R.id.tv_txn_amount);
		handlingChargeView = (TextView) rootView.findViewById(R.id.tv_handling_charge);
		creditCardBankView = (TextView) rootView.findViewById(R.id.tv_credit_card_bank_name);
		payButton = (TextView) rootView.findViewById(R.id.btn_pay);
		statusView = (TextView) rootView.findViewById(R.id.tv_status_code);

		payButton.setOnClickListener(this);

		// When both arguments are present, the passed PaymentInfo is shown first and is replaced
		// by the fetched detail once the reply arrives.
		if (getArguments() != null)
		{
			paymentInfo = getArguments().getParcelable("payment");
			paymentLog = getArguments().getParcelable("payment_log");

			if (paymentInfo != null)
			{
				showPaymentInfo(paymentInfo);
			}

			if (paymentLog != null)
			{
				loadPaymentLog();
			}
		}

		return rootView;
	}

	@Override
	public final void loadData(){}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Sets the BaseFragment flag resumed after the superclass has run.
		resumed = true;
	}
}
