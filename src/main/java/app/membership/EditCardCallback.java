/*
 * Handles the server reply to an edit-card request from MembershipCardFragment. The body is
 * unescaped, passed to the shared error handler and parsed, and only error code 2000 with data
 * "true" counts as success. On success the host activity is finished. When the application reports
 * a top activity, the edited name and card number are copied onto editMemberInfo and shown there
 * in a MembershipCardDialog. A read failure is only logged.
 */
package app.membership;

import android.app.Activity;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog;

import java.util.Objects;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditCardCallback implements Callback<ResponseBody> {
    public final MembershipCardFragment fragment;

    public EditCardCallback(MembershipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                           @NonNull Response<ResponseBody> response) {

        final MembershipCardFragment context = fragment;

        try {
            if (response.body() != null) {
                String temp = new String(response.body().bytes());
                temp = CommonUtils.unescapeHtmlAndUnicode(temp);
                // 用來傳遞錯誤訊息
                Message message = null;
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context.getActivity(), temp, message);
                final ResponseData responseData = new Gson().fromJson(temp, ResponseData.class);

                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());

                if (responseData.getErrorCode() == 2000) {
                    // The constant comes first, so null data is simply not a success.
                    if ("true".equals(responseData.getData())) {
                        if (context.getActivity() != null) {
                            // finish() only requests the close; the dialog is shown on whatever
                            // activity the application reports as top.
                            context.getActivity().finish();
                            final InvoiceMonsterApplication app = context.app;
                            final Activity a = app.getTopActivity();
                            if (a != null) {
                                // cardName and cardNo were set by isInputValid when save was
                                // tapped, so the dialog shows the values that were sent to the
                                // server.
                                context.editMemberInfo.setMemMembershipName(context.cardName);
                                context.editMemberInfo.setMemMembershipCardNo(context.cardNo);
                                new MembershipCardDialog(a, context.editMemberInfo).show();
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
