/*
 * Shows the account transfer screen, where the current and new phone numbers are sent together
 * with a server token. Creation pre-fills the current number from preferences and requests the
 * page data; AccountTransferPageCallback then stores the token and fills both number fields. The
 * submit button sends an encrypted transfer request only when both numbers and the token are
 * non-empty and requestEnabled is set. AccountTransferCallback then reopens that guard and
 * completes or dismisses loadingDialog. Fields are public because those callbacks write to them
 * directly.
 */
package app.account.transfer;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import base.BaseFragment;

import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.AccountProgressDialog;

public class AccountTransferFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Empty until the page reply sets it, so submit does nothing before then.
     */
    public String accountToken = "";
    public View rootView;
    public TextView phoneText;
    public TextView newPhoneText;
    public TextView faqLink;
    public Button submitButton;
    public AccountProgressDialog loadingDialog;

    /**
     * Cleared when a transfer request starts, and set again by the reply callback or after an
     * encryption failure; a tap while it is cleared does nothing.
     */
    public boolean requestEnabled = true;
    /**
     * Deep link from the arguments, forwarded in the page request; it stays empty without
     * arguments.
     */
    public String deepLinkUrl = "";

    @Override
    public final void loadData() {
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                String phone = phoneText.getText().toString();
                String newPhone = newPhoneText.getText().toString();

                // All three values are required; if any is empty, the tap does nothing and shows
                // no message.
                if (!phone.isEmpty() && !newPhone.isEmpty() && !accountToken.isEmpty()) {
                    String token = accountToken;

                    if (requestEnabled) {
                        // The guard is closed before anything else, so a fast second tap returns
                        // at the requestEnabled check.
                        requestEnabled = false;
                        loadingDialog.show();

                        JsonObject data = AesCbcUtils.encryptObject(new ApiPost().new AccountTransfer(phone, newPhone, token));
                        // Encryption returned nothing, so no request is sent and no callback will
                        // follow; the guard and dialog are reset here and an error alert is shown.
                        if (data == null) {
                            loadingDialog.dismiss();
                            requestEnabled = true;
                            AppPrefs.showAlertDialog(this.activity, getString(R.string.error_title));
                            return;
                        }
                        // The reply reaches AccountTransferCallback through AuthRetryCallback.
                        ExtensionKt.buildApiService(this.activity)
                                .transferAccount(data)
                                .enqueue(new AuthRetryCallback<>(this.activity, true, new AccountTransferCallback(this)));
                        return;
                    }
                    return;
                }
                return;
            case R.id.faq_tv:
                if (this.activity != null) {
                    // Opens the same rules FAQ as the deletion screen.
                    PageLauncher.openFaq(this.activity, FaqAccessType.FreshDesk.ACCOUNT_TRANSFER_RULES);
                    return;
                }
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.account_transfer, container, false);

        if (getArguments() != null) {
            TransferParentClass transferParentClass;

            // API 33 and later use the class-typed getParcelable; earlier versions use the untyped
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                transferParentClass = getArguments().getParcelable("parcelKey", TransferParentClass.class);
            } else {
                transferParentClass = getArguments().getParcelable("parcelKey");
            }

            if (transferParentClass != null) {
                deepLinkUrl = transferParentClass.getDeepLinkUrl();
            }
        }

        AppPrefs.setInviteLinkUrl(activity, "");

        // When the fragment is not attached, only the inflated layout is returned: no listeners,
        // no dialog and no page request.
        if (isAdded()) {
            loadingDialog = new AccountProgressDialog(activity, false);

            phoneText = rootView.findViewById(R.id.phone_num_text);
            faqLink = rootView.findViewById(R.id.faq_tv);
            submitButton = rootView.findViewById(R.id.button_ok);
            // The new-number field exists only on this screen and is filled by the page reply.
            newPhoneText = rootView.findViewById(R.id.new_phone_number_text);

            // The saved number shows first; the page reply may replace it.
            phoneText.setText(AppPrefs.getPrefs(activity).getString("phone_number", ""));

            faqLink.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            JsonObject data = AesCbcUtils.encryptObject(new ApiPost().new accountTransferPage(deepLinkUrl));

            if (data == null) {
                AppPrefs.showAlertDialog(this.activity, getString(R.string.error_title));
            } else {
                // The page handler is wrapped by LoadingCallback and then by AuthRetryCallback
                // before the call is queued.
                ExtensionKt.buildApiService(this.activity).getAccountTransferPage(data).enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new AccountTransferPageCallback(this))));
            }
        }

        return rootView;
    }
}
