/*
 * Handles the reply to the check-in activity request that CheckInFragment enqueues, and fills that
 * fragment's state from it. The body is read as text, passed through
 * CommonUtils.unescapeHtmlAndUnicode and AppPrefs.handleApiError, and then parsed with Gson into
 * ResponseData. On error code 2000 the payload becomes the fragment's actInfo and url, and the
 * check-in button is shown or hidden. CheckInFragment.loadWebPage is then called, so the web page
 * loads only after a successful reply.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.view.View;

import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckInActInfo;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Objects;

import retrofit2.Call;

public final class CheckInCallback2 implements retrofit2.Callback<okhttp3.ResponseBody> {
    /**
     * Written to directly: actInfo, url and checkInButton are set here before loadWebPage reads
     * them.
     */
    public final CheckInFragment fragment;

    public CheckInCallback2 (CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable th) {
        th.toString();
    }

    @Override
    public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        // Any exception below is caught and only printed, which stops the update at the step that
        // threw. This covers a failed body read, a failed parse, a null parse result and a failed
        // AnyActivity cast.
        try {
            okhttp3.ResponseBody body = response.body();
            // Retrofit gives a null body for unsuccessful HTTP codes, so those replies are ignored
            // here.
            if (body != null) {
                String decryptJsonWithAAD = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                okhttp3.HttpUrl request = call.request().url();
                AppPrefs.handleApiError(this.fragment.hostActivity, decryptJsonWithAAD, null);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ResponseData data = gson.fromJson(decryptJsonWithAAD, ResponseData.class);
                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());
                // Only code 2000 updates the fragment. Any other code leaves it untouched, after
                // handleApiError has already seen the text.
                if (data.getErrorCode() == 2000) {
                    // Stops if the fragment has been detached, because the steps below need its
                    // activity and its string resources.
                    if (this.fragment.getActivity() == null) return;

                    // actInfo must be set before the title, URL and button steps and before
                    // loadWebPage, since each of them reads it or the url taken from it. The host
                    // activity must be an AnyActivity for the title step.
                    this.fragment.actInfo = ResponseData.init(data.getData(), CheckInActInfo.class);
                    ((AnyActivity) this.fragment.getActivity()).setTitleText(this.fragment.actInfo.getAct_webview_title());
                    this.fragment.url = this.fragment.actInfo.getAct_website_url();
                    // Shown only when is_allow_join_act is true. Otherwise the button is set to
                    // GONE, so it takes no layout space.
                    this.fragment.checkInButton.setVisibility(this.fragment.actInfo.isIs_allow_join_act() ? View.VISIBLE : View.GONE);
                    // Loads the page from the url set just above. The web view is configured only
                    // there, so it stays empty until a successful reply arrives.
                    CheckInFragment.loadWebPage(this.fragment);
                    // When joining is not allowed, a notice with a single OK button (CloseAction,
                    // whose onConfirmed is empty) tells the user that no more check-ins are
                    // possible.
                    if (!this.fragment.actInfo.isIs_allow_join_act()) {
                        final TwoButtonDialog dialog = new TwoButtonDialog(this.fragment.getActivity());
                        dialog.setTitle("系統提示");
                        dialog.messageView.setText("您目前無法再打卡囉！");
                        dialog.setNegativeButton(this.fragment.getString(android.R.string.ok), new CloseAction());
                        dialog.show();
                    }
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
