/*
 * Fills the coin-back screen of a CoinBackFragment from the response to its invoice-list request.
 * The body is read as text, unescaped, passed to AppPrefs.handleApiError, and then parsed by Gson
 * into ResponseData. The typed payload is bound only when the error code equals 2000. The callback
 * writes straight into the fragment's emptyGroup, actName, coinBackText and recyclerView, so those
 * must be bound before the request is enqueued. Any exception while reading or binding is caught
 * and printed, and the views keep their previous state.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.view.View;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back.ActCompleteInvoiceListForCoinBackData;

import adapters.InvoiceMonthlyAdapter;

import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoinBackCallback implements Callback<ResponseBody> {
  /**
   * Fragment whose attached activity and public view fields receive the result; it is held until
   * the request completes.
   */
  public final CoinBackFragment fragment;

  public CoinBackCallback(CoinBackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(Call<ResponseBody> call, Throwable t) {
  }

  @Override
  public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    ActCompleteInvoiceListForCoinBackData actCompleteInvoiceListForCoinBackData;
    try {
      if (response.body() != null) {
        // An OkHttp body can be consumed only once. new String(byte[]) decodes it with the
        // platform default charset.
        String escapeApiResult = new String(response.body().bytes());
        // Unescaping happens first, so the error handler and Gson both work on the same decoded
        // text.
        String apiResult = CommonUtils.unescapeHtmlAndUnicode(escapeApiResult);
        FragmentActivity fragmentActivity = fragment.attachedActivity;
        call.request().url();
        AppPrefs.handleApiError(fragmentActivity, apiResult, null);
        ResponseData responseData = new Gson().fromJson(apiResult, ResponseData.class);
        responseData.getErrorCode();
        responseData.getErrorMsg();
        if (responseData.getData() != null) {
          responseData.getData().toString();
        }
        // Any other error code skips all binding. For example, 2001 leaves every view untouched.
        if (responseData.getErrorCode() == 2000) {
          actCompleteInvoiceListForCoinBackData = ResponseData.init(responseData.getData(), ActCompleteInvoiceListForCoinBackData.class);
          // A list of 3 months hides the empty group, and an empty list shows it.
          fragment.emptyGroup.setVisibility(actCompleteInvoiceListForCoinBackData.getInvoice_list_monthly().size() > 0 ? View.GONE : View.VISIBLE);
          fragment.actName.setText(actCompleteInvoiceListForCoinBackData.getAct_name());
          // String.valueOf turns the amount into text, so 150 is shown as "150".
          fragment.coinBackText.setText(String.valueOf(actCompleteInvoiceListForCoinBackData.getCoin_back_received_amount()));
          FragmentActivity adapterActivity = fragment.attachedActivity;
          // A new adapter is built on each response and replaces any earlier one. It receives the
          // activity through its fragmentManager field.
          InvoiceMonthlyAdapter adapter = new InvoiceMonthlyAdapter<>(R.layout.item_mission_invoice_list_monthly,
                  actCompleteInvoiceListForCoinBackData.getInvoice_list_monthly());
          adapter.fragmentManager = adapterActivity;
          fragment.recyclerView.setAdapter(adapter);
        }
      }
    } catch (Exception e) {
      // Parse and binding errors are only printed. The screen keeps whatever it showed before.
      e.printStackTrace();
    }
  }
}
