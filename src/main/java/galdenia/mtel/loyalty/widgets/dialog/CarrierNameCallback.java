/*
 * Finishes a carrier name update once the server answers. On error code 2000 it copies the
 * dialog's edited name into the card held by the dialog, refreshes that card's adapter, and closes
 * the dialog. Any other code leaves the dialog open for another try.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CarrierCardDialogData;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO;

import java.util.Objects;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* Callback for the carrier name update request */
public final class CarrierNameCallback implements Callback<okhttp3.ResponseBody> {
    public final CarrierNameDialog dialog;

    public CarrierNameCallback(CarrierNameDialog carrierNameDialog) {
        dialog = carrierNameDialog;
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        try {
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // The body is HTML and Unicode unescaped before error handling and parsing, so
                // both see the decoded text.
                String bodyStr = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                okhttp3.HttpUrl rawRequest = call.request().url();
                AppPrefs.handleApiError(this.dialog.context, bodyStr, null);
                ResponseData responseData = new com.google.gson.Gson().fromJson(bodyStr, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                if (responseData.getErrorCode() == 2000) {
                    // carrierCards may be null when the dialog was opened without a card; the name
                    // is then saved on the server only and the dialog still closes below.
                    CarrierCardDialogData carrierCardDialogData = this.dialog.carrierCards;
                    if (carrierCardDialogData != null) {
                        String carrierName = this.dialog.carrierName;
                        CarrierCardsDTO item = carrierCardDialogData.card;
                        RecyclerView.Adapter adapter = carrierCardDialogData.owner;
                        if (item != null) {
                            // The name comes from the dialog field that CarrierNameWatcher keeps
                            // in step with the input, not from the server reply.
                            item.setCarrierName(carrierName);
                        }

                        // The whole list is redrawn because the card's position in the adapter is
                        // not known here.
                        adapter.notifyDataSetChanged();
                    }

                    // Dismissal happens only on success, whether or not a card was attached.
                    this.dialog.dismiss();
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Transport failures are ignored, and the dialog stays open.
     */
    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {}
}
