/*
 * Sends the edited carrier name when the confirm button is tapped. The dialog's id, type, key and
 * current name are packed into an UpdateCarrierName request, encrypted with AesCbcUtils and
 * posted. CarrierNameCallback handles the reply, wrapped in a loading and an auth retry callback.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

public final class CarrierNameClickListener implements View.OnClickListener {
    public final CarrierNameDialog dialog;

    public CarrierNameClickListener(CarrierNameDialog carrierNameDialog) {
        this.dialog = carrierNameDialog;
    }

    @Override
    public final void onClick(View view) {
        // An empty name sends nothing; CarrierNameWatcher sets carrierName to an empty string when
        // the input is cleared.
        if (!dialog.carrierName.isEmpty()) {
            Context ctx = this.dialog.context;
            ApiPost apiPost = new ApiPost();
            ApiPost.UpdateCarrierName updateData = apiPost.new UpdateCarrierName(this.dialog.carrierId, this.dialog.carrierType, this.dialog.carrierKey, this.dialog.carrierName);
            com.google.gson.JsonObject encryptedData = AesCbcUtils.encryptObject(updateData);
            // A null result means encryption failed; an alert is shown and no request is made.
            if (encryptedData == null) {
                AppPrefs.showAlertDialog(ctx, ctx.getString(R.string.enc_exception));
            } else {
                // The callbacks nest from the outside in: AuthRetryCallback, then LoadingCallback,
                // then CarrierNameCallback, which finally updates the card.
                ExtensionKt.buildApiService(ctx).updateCarrierName(encryptedData).enqueue(new AuthRetryCallback<>(ctx, true, new LoadingCallback<>(ctx, new CarrierNameCallback(this.dialog))));
            }

        }

    }
}
