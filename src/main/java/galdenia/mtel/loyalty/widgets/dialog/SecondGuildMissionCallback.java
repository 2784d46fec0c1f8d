/*
 * Loads the second guide mission into its dialog. The response body goes to the shared API error
 * handler, is parsed as ResponseData, is converted to SecondGuildMissionInfo and is stored on the
 * dialog. The stored info then sets the icon row, the title and the accept button text. Failures
 * to reach the server change nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_second_guide_mission_info.SecondGuildMissionInfo;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SecondGuildMissionCallback implements Callback<ResponseBody> {

    public final GuideMissionDialog fragment;

    public SecondGuildMissionCallback(GuideMissionDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        // A network failure only reads a constant and turns the error into a string; the dialog
        // keeps its existing text.
        int ZERO = GuideMissionDialog.ZERO;
        Objects.toString(th);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        GuideMissionDialog dialog = this.fragment;
        Context context = dialog.context;
        Gson gson = new Gson();

        try {
            ResponseBody body = response.body();
            if (body != null) {
                String jsonStr = new String(body.bytes());
                okhttp3.HttpUrl url = call.request().url();

                AppPrefs.handleApiError(context, jsonStr, null);
                int ZERO = GuideMissionDialog.ZERO;

                ResponseData responseData = gson.fromJson(jsonStr, ResponseData.class);
                dialog.secondMissionInfo = ResponseData.init(responseData.getData(), SecondGuildMissionInfo.class);

                // 8 and 0 are View.GONE and View.VISIBLE: an empty icon URL hides the whole icon
                // row, and otherwise the image is loaded into it.
                dialog.secondLayout.setVisibility(dialog.secondMissionInfo.getIconURL().isEmpty() ? 8 : 0);
                if (!dialog.secondMissionInfo.getIconURL().isEmpty()) {
                    CommonUtils.loadImageInto(context, dialog.secondImage, dialog.secondMissionInfo.getIconURL(), "both", false);
                }
                dialog.secondTitle.setText(dialog.secondMissionInfo.getDescription());
                dialog.acceptButton.setText(dialog.secondMissionInfo.getBtnText());
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }
}
