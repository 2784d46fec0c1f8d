/*
 * Shows the account deletion screen. On creation it pre-fills the phone field from saved
 * preferences, then fetches the page data; AccountDeletePageCallback handles that reply and
 * supplies the token and phone number. The submit button sends an encrypted deletion request only
 * when both the phone and the token are non-empty and no request is in flight, and
 * AccountDeleteCallback later reopens the requestEnabled guard and closes or completes
 * loadingDialog. The FAQ link opens the rules page. Fields are public because those callbacks
 * write to them directly.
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

public class AccountDeleteFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public TextView phoneText;
    public TextView faqLink;
    public Button submitButton;
    public AccountProgressDialog loadingDialog;

    /**
     * Starts empty, so submit does nothing until the page reply stores a token.
     */
    public String accountToken = "";
    /**
     * Guard against duplicate submits: cleared when a request starts, and set again by the reply
     * callback or after an encryption failure.
     */
    public boolean requestEnabled = true;
    /**
     * Deep link read from the fragment arguments and sent with the page request; it stays empty if
     * no arguments were given.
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

                // Both values must be present, and a failed check ends the tap silently; an empty
                // token means the page data has not arrived or carried none.
                if (!phone.isEmpty() && !accountToken.isEmpty()) {
                    String token = accountToken;

                    if (requestEnabled) {
                        // The guard is closed before the dialog is shown, so a second tap during
                        // the request returns early.
                        requestEnabled = false;
                        loadingDialog.show();

                        JsonObject data = AesCbcUtils.encryptObject(new ApiPost().new accountDelete(phone, token));
                        // A null result from encryption means nothing is sent and no callback will
                        // run, so the guard and dialog are reset here.
                        if (data == null) {
                            loadingDialog.dismiss();
                            requestEnabled = true;
                            AppPrefs.showAlertDialog(this.activity, getString(R.string.error_title));
                            return;
                        }
                        // AuthRetryCallback wraps the reply handler, which reopens the guard and
                        // updates the dialog.
                        ExtensionKt.buildApiService(this.activity).deleteAccount(data).enqueue(new AuthRetryCallback<>(this.activity, true, new AccountDeleteCallback(this)));
                        return;
                    }
                    return;
                }
                return;
            case R.id.faq_tv:
                if (this.activity != null) {
                    PageLauncher.openFaq(this.activity, FaqAccessType.FreshDesk.ACCOUNT_TRANSFER_RULES);
                    return;
                }
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.account_delete, container, false);

        if (getArguments() != null) {
            TransferParentClass transferParentClass;

            // From API 33 the class-typed getParcelable overload is used; older versions fall back
            // to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                transferParentClass = getArguments().getParcelable("parcelKey", TransferParentClass.class);
            } else {
                transferParentClass = getArguments().getParcelable("parcelKey");
            }

            if (transferParentClass != null) {
                deepLinkUrl = transferParentClass.getDeepLinkUrl();
            }
        }

        // Clears the stored invite link URL each time the view is created.
        AppPrefs.setInviteLinkUrl(activity, "");

        // When the fragment is not attached, only the bare layout is returned: no listeners, no
        // dialog and no page request.
        if (isAdded()) {
            loadingDialog = new AccountProgressDialog(activity, true);

            phoneText = rootView.findViewById(R.id.phone_num_text);
            faqLink = rootView.findViewById(R.id.faq_tv);
            submitButton = rootView.findViewById(R.id.button_ok);

            // The saved number shows at once; the page reply may replace it.
            phoneText.setText(AppPrefs.getPrefs(activity).getString("phone_number", ""));

            faqLink.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            JsonObject data = AesCbcUtils.encryptObject(new ApiPost().new accountDeletePage(deepLinkUrl));

            if (data == null) {
                AppPrefs.showAlertDialog(this.activity, getString(R.string.error_title));
            } else {
                // The page handler is wrapped first by LoadingCallback and then by
                // AuthRetryCallback; its reply fills accountToken and phoneText.
                ExtensionKt.buildApiService(this.activity).getAccountDeletePage(data).enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new AccountDeletePageCallback(this))));
            }
        }

        return rootView;
    }
}
