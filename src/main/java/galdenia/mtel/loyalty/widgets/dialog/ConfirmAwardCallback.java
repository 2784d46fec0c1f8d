/*
 * Retrofit callback for an award-confirmation request that fills a PaymentFragment's info area.
 * With a response body, it passes the raw JSON to AppPrefs.handleApiError, parses it into
 * ResponseData, and only when the error code is 2000 converts the data to ConfirmSecuxAward and
 * shows its title, using time and award image. A network failure, or any exception while reading,
 * parsing or filling the views, dismisses the fragment.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.confirm_secux_award.ConfirmSecuxAward;

import java.util.Objects;

import retrofit2.Call;

public final class ConfirmAwardCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final PaymentFragment dialog;

        public ConfirmAwardCallback(PaymentFragment qrCodeDialog) {
            this.dialog = qrCodeDialog;
        }

        @Override
        public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable throwable) {
            throwable.toString();
            dialog.dismiss();
        }

        @Override
        public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
            PaymentFragment qrCodeDialog = dialog;
            try {
                okhttp3.ResponseBody body = response.body();
                // Retrofit gives a null body for a non-2xx status; then nothing is shown and the
                // fragment stays open.
                if (body != null) {
                    // new String(bytes) decodes with the platform default charset.
                    String json = new String(body.bytes());
                    Context context = qrCodeDialog.context;
                    okhttp3.HttpUrl url = call.request().url();
                    AppPrefs.handleApiError(context, json, null);
                    ResponseData responseData = new com.google.gson.Gson().fromJson(json, ResponseData.class);
                    responseData.getErrorCode();
                    responseData.getErrorMsg();
                    Objects.toString(responseData.getData());
                    // Any code other than 2000 fills nothing and leaves the fragment open;
                    // handleApiError has already received the JSON by this point.
                    if (responseData.getErrorCode() == 2000) {
                        ConfirmSecuxAward confirmSecuxAward = ResponseData.init(responseData.getData(), ConfirmSecuxAward.class);
                        PaymentFragment.initInfoLayout(qrCodeDialog);
                        qrCodeDialog.titleText.setText(confirmSecuxAward.getTitle());
                        qrCodeDialog.subtitleText.setText(confirmSecuxAward.getUsing_time());
                        CommonUtils.loadImageInto(qrCodeDialog.getContext(), qrCodeDialog.cornerImage2, confirmSecuxAward.getAward_image_url(), "width", false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                qrCodeDialog.dismiss();
            }
        }
    }
