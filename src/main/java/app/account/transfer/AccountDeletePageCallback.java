/*
 * Handles the reply to the deletion page request, filling AccountDeleteFragment's token and phone
 * field on success. A 4100 code shows the server message in a confirm dialog whose close button
 * runs WrappedAction type 0. Any other code shows the message with a close button that restarts at
 * the splash screen. Transport failures and unreadable bodies leave the screen as it is, so submit
 * stays blocked by the empty token.
 */
package app.account.transfer;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.account_transfer_page.AccountTransferPageInfo;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import java.util.Objects;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AccountDeletePageCallback implements Callback<ResponseBody> {
    public final AccountDeleteFragment fragment;

    public AccountDeletePageCallback(AccountDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();

    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AccountDeleteFragment fragment = this.fragment;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // Decoded with the default charset and unescaped, as in the submit callbacks, but
                // this reply does not pass through the shared API error handler.
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

                Gson gson = new Gson();
                ResponseData apiResponse = gson.fromJson(json, ResponseData.class);

                apiResponse.getErrorCode();
                apiResponse.getErrorMsg();
                Objects.toString(apiResponse.getData());

                // Built for every reply, but shown only in the two error branches.
                final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(), 0.9);

                switch (apiResponse.getErrorCode()) {
                    case 2000:
                        // The data field is converted to AccountTransferPageInfo; the same type
                        // serves both the deletion and transfer pages.
                        AccountTransferPageInfo transferPageInfo = ResponseData.init(apiResponse.getData(), AccountTransferPageInfo.class);

                        // Storing the token is what lets the fragment's onClick pass its empty
                        // check.
                        fragment.accountToken = transferPageInfo.getToken();
                        fragment.phoneText.setText(transferPageInfo.getCell_no());
                        break;
                    case 4100:
                        dialog.setTitle(apiResponse.getErrorMsg());
                        dialog.setOkButton(fragment.activity.getString(R.string.close), new WrappedAction(this, 0));
                        dialog.show();
                        break;
                    default:
                        dialog.setTitle(apiResponse.getErrorMsg());
                        // Any code other than 2000 and 4100 sends the user back to the splash
                        // screen once the dialog is closed.
                        dialog.setOkButton(fragment.activity.getString(R.string.close), new SplashRedirectAction(this));
                        dialog.show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
}
