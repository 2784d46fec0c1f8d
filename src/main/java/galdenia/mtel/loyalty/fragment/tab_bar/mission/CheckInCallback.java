/*
 * Handles the check-in API response for MissionFragment. The raw body is unescaped and parsed into
 * ResponseData. On error code 2000, its data becomes the fragment's CheckIn: the notice text is
 * shown, and the scratch-card button can then open its dialog. Any other code shows the server
 * message in a dialog whose close button finishes the host activity. Parsing and UI failures are
 * caught and printed, and the fragment is left unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckIn;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckInCallback implements Callback<ResponseBody> {

    public final MissionFragment fragment;

    public CheckInCallback(MissionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // The body is read in full as a String, and HTML and Unicode escapes are undone
                // before Gson parses it. A null body is skipped without any message.
                ResponseData responseData = new com.google.gson.Gson().fromJson(CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes())), ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                try {
                    switch (responseData.getErrorCode()) {
                        default:
                            // A detached fragment has no activity, so no dialog is shown and the
                            // response is dropped.
                            if (fragment.getActivity() != null) {
                                TwoButtonDialog dialog = new TwoButtonDialog(fragment.getActivity());
                                String msg = responseData.getErrorMsg();
                                dialog.messageView.setText(msg);
                                dialog.setNegativeButton(fragment.context.getString(galdenia.mtel.loyalty.R.string.text_close), new ClickAction() {
                                    @Override
                                    public void onConfirmed() {
                                        if (fragment.getActivity() != null)
                                            fragment.getActivity().finish();
                                    }
                                });
                                dialog.show();
                            }
                            break;
                        case 2000:
                            if (fragment.getActivity() != null) {
                                // This is set only while the fragment is attached. Otherwise
                                // checkInInfo stays null and the scratch-card button does nothing.
                                fragment.checkInInfo = ResponseData.init(responseData.getData(), CheckIn.class);

                                fragment.noticeView.setText(fragment.checkInInfo.getNotice());
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();
    }
}
