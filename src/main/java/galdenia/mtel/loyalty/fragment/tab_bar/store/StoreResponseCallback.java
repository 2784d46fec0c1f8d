/*
 * Handles the server reply that comes before an in-app purchase on the product detail screen. The
 * body is unescaped, checked by AppPrefs.handleApiError and parsed into ResponseData. On success,
 * while the fragment's purchaseEnabled is set, it starts the billing flow with the loaded
 * productDetails. When no product details were loaded, it instead shows a server error dialog
 * whose button finishes the host.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoreResponseCallback implements Callback<ResponseBody> {

    public final ProductDetailFragment fragment;

    public StoreResponseCallback(ProductDetailFragment fragment) {this.fragment = fragment;}

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // bytes() reads the body once, decoded with the platform default charset; a null
                // body skips all handling.
                String rtnStr = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));

                call.request().url();
                AppPrefs.handleApiError(fragment.getActivity(), rtnStr, null);

                ResponseData returnData = new Gson().fromJson(rtnStr, ResponseData.class);
                new Gson().toJson(returnData);

                if (returnData.isSuccess() && fragment.purchaseEnabled) {
                    if (fragment.productDetails != null) {
                        // Cleared before launching, so a later successful reply cannot start a
                        // second purchase flow.
                        fragment.purchaseEnabled = false;

                        fragment.billingHelper.launchPurchaseFlow(fragment.getActivity(), fragment.productDetails);
                    } else {
                        TwoButtonDialog dialog = new TwoButtonDialog(fragment.context);
                        dialog.messageView.setText(fragment.getString(R.string.server_error));
                        dialog.setNegativeButton(fragment.context.getString(R.string.back), new ErrorDialogListener(fragment));
                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure produces no dialog and no state change.
        t.toString();
    }
}
