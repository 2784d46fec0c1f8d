/*
 * Handles the reply to the payment-detail request that BillPaymentFragment.loadPaymentLog
 * enqueues. The body is read as text and handed to AppPrefs.handleBillingResponse with a message
 * from the fragment's handler. It is then parsed with Gson. When the error code is 2000, the
 * detail fields are copied into the fragment's paymentInfo, which loadPaymentLog has just reset to
 * an empty object, and are shown through showPaymentInfo. Any exception along the way is caught
 * and printed, so the screen stays as it was.
 */
package app.billpayment2;

import android.os.Message;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_detail.BillPaymentLogDetailInfo;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BillPaymentDetailCallback implements Callback<ResponseBody> {

	public final BillPaymentFragment fragment;

	public BillPaymentDetailCallback(BillPaymentFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		try
		{
			if (response.body() != null)
			{
				// bytes() reads the whole body into memory, and new String decodes it with the
				// platform default charset.
				final String json_string = new String(response.body().bytes());

				Message msg = fragment.handler.obtainMessage();
				msg.what = 62;
				AppPrefs.handleBillingResponse(fragment.activity, json_string, msg);

				ResponseData data = new Gson().fromJson(json_string, ResponseData.class);

				int code = data.getErrorCode();
				data.getErrorMsg();
				Objects.toString(data.getData());

				// Any other code leaves paymentInfo empty and the views unchanged.
				if (code == 2000)
				{
					//交易成功
					BillPaymentLogDetailInfo result = ResponseData.init(data.getData(), BillPaymentLogDetailInfo.class);
					if (fragment.getActivity() instanceof AnyActivity)
					{
						((AnyActivity) fragment.getActivity()).setTitleText(result.getFee_name());
					}

					fragment.paymentInfo.setCredit_card_bank_name(result.getFee_bank_name());
					fragment.paymentInfo.setNotice_no(result.getKgi_notice_no());
					fragment.paymentInfo.setTra_bank_name(result.getKgi_tra_bank_id());
					fragment.paymentInfo.setTra_account(result.getKgi_tra_account());
					fragment.paymentInfo.setIdn_ban(result.getKgi_idn_ban());
					// The amount is stored as text here; showPaymentInfo later parses it back with
					// Double.parseDouble.
					fragment.paymentInfo.setTxn_amount(String.valueOf(result.getKgi_txn_amount()));
					fragment.paymentInfo.setHandling_charge(result.getHandling_fee());
					fragment.paymentInfo.setStatus_code(result.getStatus_code());

					fragment.showPaymentInfo(fragment.paymentInfo);
				}

			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable throwable) {
		throwable.toString();
	}
}
