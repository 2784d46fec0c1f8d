/*
 * Fills the summary line of the bill payment menu from the server's reply. The body is read only
 * while the fragment is still added, then parsed as ResponseData. Only error code 2000 updates the
 * text; any other code, a parse error or a failed call leaves the line as it was.
 */
package callbacks;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service.BillPaymentFragment;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_page.BillPaymentPageInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the member's bill payment summary (payments made, coins earned, reward progress) in the
 * service info row of the bill payment menu.
 */
public final class BillPaymentPageCallback implements Callback<ResponseBody> {

    public final BillPaymentFragment fragment;

    public BillPaymentPageCallback(BillPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // isAdded is checked first so that getString never runs on a fragment that has no
            // context.
            if (response.body() != null && fragment.isAdded()) {
                String json = new String(response.body().bytes());
                ResponseData data = new Gson().fromJson(json, ResponseData.class);
                if (data.getErrorCode() == 2000) {
                    BillPaymentPageInfo info = ResponseData.init(data.getData(), BillPaymentPageInfo.class);
                    // The format arguments go in this order: payment count, reward, reward
                    // progress.
                    fragment.infoItem.setText(fragment.getString(R.string.bill_payment_page_info,
                            info.getPayment_cnt(), info.getPayment_reward(), info.getReward_progress()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
