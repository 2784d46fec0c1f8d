/*
 * Handles a server reply for BankCardBindFragment. The body is read as text with its HTML and
 * Unicode escapes undone, passed to AppPrefs.handleApiError, and then parsed by Gson into
 * ResponseData. Only error code 2000, with a live and non-finishing activity, goes further: the
 * back-refresh flag is set and a dialog with an HTML message is shown, whose confirm button
 * finishes the activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.DialogLinkClickListener;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Objects;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneBarcodeResponseCallback implements Callback<ResponseBody> {
    public final BankCardBindFragment fragment;

    public PhoneBarcodeResponseCallback(BankCardBindFragment bankCardBindFragment) {
        this.fragment = bankCardBindFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Fragment fragment = this.fragment;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String unescapeHtmlAndUnicode = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                FragmentActivity activity = fragment.getActivity();
                HttpUrl url = call.request().url();
                // The shared error handler sees the unescaped text before the code is checked, so
                // it runs for every readable body, including code 2000.
                AppPrefs.handleApiError(activity, unescapeHtmlAndUnicode, null);
                ResponseData responseData2 = new com.google.gson.Gson().fromJson(unescapeHtmlAndUnicode, ResponseData.class);
                responseData2.getErrorCode();
                responseData2.getErrorMsg();
                Objects.toString(responseData2.getData());
                // The activity checks keep the dialog from being built for a detached fragment or
                // an activity that is closing.
                if (responseData2.getErrorCode() == 2000 && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    AppPrefs.setBackRefresh(fragment.getActivity(), true);
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(fragment.getActivity());
                    TextView textView = twoButtonDialog.messageView;
                    textView.setText(Html.fromHtml(twoButtonDialog.context4.getString(R.string.carrier_bind_html_message)));
                    // Taps on the message text go to DialogLinkClickListener, which receives the
                    // dialog itself.
                    textView.setOnClickListener(new DialogLinkClickListener(twoButtonDialog));
                    twoButtonDialog.setNegativeButton(fragment.getActivity().getString(R.string.account_banned_confirm), new ClickAction() {
                        @Override // galdenia.mtel.loyalty.widgets.dialog.ClickAction
                        public final void onConfirmed() {
                            PhoneBarcodeResponseCallback.this.fragment.getActivity().finish();
                        }
                    });
                    twoButtonDialog.show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
