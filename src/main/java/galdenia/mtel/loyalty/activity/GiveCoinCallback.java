/*
 * Handles the give-coin reply for AdWebActivity; every reply or failure clears requestInFlight so
 * another attempt is possible. If isGiveCoinToUser is true, it shows the error code and message
 * and finishes on OK. On success it shows the reward dialog when agreeMode is 1, or finishes
 * otherwise. Any other reply goes to AppPrefs.handleApiError, and then the screen finishes.
 */
package galdenia.mtel.loyalty.activity;

import android.os.Message;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.GuideMissionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiveCoinCallback implements Callback<ResponseBody> {
    public final AdWebActivity activity;

    public GiveCoinCallback(AdWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Objects.toString(t);
        activity.requestInFlight = false;
    }

    /**
     * Shows the text in a dialog whose OK button closes the ad screen.
     */
    private void showErrorAndFinish(String text) {
        TwoButtonDialog errorDialog = new TwoButtonDialog(activity.activity);
        errorDialog.messageView.setText(text);
        errorDialog.setNegativeButton(activity.activity.getString(R.string.label_ok), new ActivityFinishAction(activity));
        errorDialog.show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.requestInFlight = false;
        try {
            // A null body ends the call with no change to the UI.
            if (response.body() != null) {
                // Decodes the bytes with the platform default charset.
                String content = new String(response.body().bytes());

                // Passed to handleApiError below; what 40 is the case MessageDispatcher kind 0
                // answers by calling giveCoin, if the message is sent to the activity's handler.
                Message message = activity.handler.obtainMessage();
                message.what = 40;

                ResponseData responseData = new Gson().fromJson(content, ResponseData.class);
                // Checked before isSuccess, so this case shows its error even when the reply also
                // reports success.
                if (responseData.isGiveCoinToUser()) {
                    showErrorAndFinish("(" + responseData.getErrorCode() + ")" + responseData.getErrorMsg());
                    return;
                }

                if (responseData.isSuccess()) {
                    if (activity.agreeMode == 1) {
                        GuideMissionDialog guideMissionDialog = new GuideMissionDialog(activity.activity, activity.missionInfo, activity.userMoney);
                        // The screen stays open until the reward dialog is dismissed; kind 0 then
                        // finishes it.
                        guideMissionDialog.setOnDismissListener(new DismissDispatcher(this, 0));
                        guideMissionDialog.show();
                        return;
                    } else {
                        activity.finish();
                    }
                } else {
                    okhttp3.HttpUrl requestUrl = call.request().url();
                    AppPrefs.handleApiError(activity.activity, content, message);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Read or parse failures show the exception text, or an empty message if there is
            // none, and finish on OK.
            showErrorAndFinish(Objects.toString(e.getLocalizedMessage(), ""));
        }
    }
}
