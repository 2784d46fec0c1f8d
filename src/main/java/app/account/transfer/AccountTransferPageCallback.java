/*
 * Handles the reply to the transfer page request, filling AccountTransferFragment's token and both
 * number fields when the code is 2000. Code 4100 shows the server message with a close button that
 * runs ErrorDismissAction. Every other code shows the message with a close button that runs
 * TransferSplashRedirectAction to restart at the splash screen. On a transport failure, a null
 * body or a read error nothing changes, so the fragment's token stays empty and submit stays
 * inactive.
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

public final class AccountTransferPageCallback implements Callback<ResponseBody> {
    public final AccountTransferFragment fragment;

    public AccountTransferPageCallback(AccountTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.toString();

    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AccountTransferFragment fragment = this.fragment;

        try {
            ResponseBody body = response.body();
            if (body != null) {
                // The text is decoded with the default charset and unescaped; unlike the submit
                // reply, it does not pass through the shared error handler.
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

                Gson gson = new Gson();
                ResponseData apiResponse = gson.fromJson(json, ResponseData.class);

                apiResponse.getErrorCode();
                apiResponse.getErrorMsg();
                Objects.toString(apiResponse.getData());

                // The dialog is built for each reply but shown only in the two error branches.
                final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(), 0.9);

                switch (apiResponse.getErrorCode()) {
                    case 2000:
                        AccountTransferPageInfo transferPageInfo = ResponseData.init(apiResponse.getData(), AccountTransferPageInfo.class);

                        // Setting the token is what lets the fragment's submit pass its empty
                        // check.
                        fragment.accountToken = transferPageInfo.getToken();
                        fragment.phoneText.setText(transferPageInfo.getCell_no());
                        // The new number comes from the server reply and overwrites whatever the
                        // field held before.
                        fragment.newPhoneText.setText(transferPageInfo.getNew_cell_no());
                        break;
                    case 4100:
                        dialog.setTitle(apiResponse.getErrorMsg());
                        dialog.setOkButton(fragment.activity.getString(R.string.close), new ErrorDismissAction(this));
                        dialog.show();
                        break;
                    default:
                        dialog.setTitle(apiResponse.getErrorMsg());
                        // Any code besides 2000 and 4100 leads to the splash restart once the
                        // dialog is closed.
                        dialog.setOkButton(fragment.activity.getString(R.string.close), new TransferSplashRedirectAction(this));
                        dialog.show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
}
