/*
 * Form screen for binding a bank card. The user picks a bank from a selection dialog, chooses
 * local or foreign, and types the card number twice, a cell phone number and a birthday. Every
 * text change recolors the submit button. The submit click checks the fields in a fixed order and
 * stops at the first problem with an alert; if all checks pass, it encrypts the form into a JSON
 * body and posts it. bankCode and selectedPosition are shared by the dialog callback, the checks
 * and the dialog's reopening.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import base.BaseFragment;

import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import listener.BankPickListener;

public class BankCardBindFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextWatcher {
    public View view;
    public View viewBankSelector;
    public Button btnSubmit;
    public ImageTextView btnLocal;
    public ImageTextView btnForeign;
    public EditText editTextBankName;
    public EditText editTextCardNo;
    public EditText editTextCardNoCheck;
    public EditText editTextCellPhone;
    public EditText editTextBirthday;
    /**
     * Set by the two radio-style buttons and read only when the request is built, where false
     * sends "local" and true sends "foreign".
     */
    public boolean isForeign;
    /**
     * Created on the first selector click and reused afterwards, so the same dialog and its
     * adapter serve every later opening.
     */
    public BankSelectDialog bankSelectDialog;
    /**
     * "0" means no bank has been picked. Both the button coloring and the submit check test for
     * it, and onBankSelected replaces it with the chosen bank's code.
     */
    public String bankCode = "0";
    // Position of the last picked bank in the selection dialog
    public int selectedPosition = 0;

    @Override
    public final void initData() {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The button turns blue only when a bank is picked and the card number, its confirmation,
        // the phone and the birthday are all non-empty. The bank name is watched but not tested
        // here, and whether the two card numbers match is left to submit. Example: with a bank
        // chosen and all four fields typed, the button is blue; clearing the birthday turns it
        // back.
        if (!bankCode.equals("0") && !this.editTextCardNo.getText().toString().isEmpty()
                && !this.editTextCardNoCheck.getText().toString().isEmpty()
                && !this.editTextCellPhone.getText().toString().isEmpty()
                && !this.editTextBirthday.getText().toString().isEmpty()) {
            this.btnSubmit.setBackground(activity.getDrawable(R.drawable.shape_btn_sky_blue_25));
        } else {
            this.btnSubmit.setBackground(activity.getDrawable(R.drawable.shape_bg_money_transfer));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onClick(View view) {
        // One listener serves all four clickable views, dispatching on the view id.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Only the first failing check is reported. Example: with a bank picked, an empty
                // card number and an empty phone, only the card-number message appears.
                if (this.bankCode.equals("0")) {
                    showMessage(getString(R.string.bank_not_selected));
                    return;
                } else if (this.editTextCardNo.getText().toString().isEmpty()) {
                    showMessage(getString(R.string.bank_card_no_empty));
                    return;
                } else if (this.editTextCardNoCheck.getText().toString().isEmpty()) {
                    showMessage(getString(R.string.bank_card_no_check_empty));
                    return;
                } else if (!this.editTextCardNoCheck.getText().toString().equals(this.editTextCardNo.getText().toString())) {
                    showMessage(getString(R.string.bank_card_no_check_mismatch));
                    return;
                } else if (this.editTextCellPhone.getText().toString().isEmpty()) {
                    showMessage(getString(R.string.bank_cell_phone_empty));
                    return;
                } else if (this.editTextBirthday.getText().toString().isEmpty()) {
                    showMessage(getString(R.string.bank_birthday_empty));
                    return;
                } else {
                    String cardNo = this.editTextCardNo.getText().toString();
                    String code = this.bankCode;
                    String type = this.isForeign ? "foreign" : "local";
                    String cellPhone = this.editTextCellPhone.getText().toString();
                    ApiPost apiPost = new ApiPost();
                    String bankName = this.editTextBankName.getText().toString();
                    // Only the first card number is sent; the confirmation served only the
                    // equality check. The request is built from the activity and seven form values
                    // and then encrypted into JSON.
                    JsonObject params = AesCbcUtils.encryptObject(apiPost.new bindBankToCardNo(getActivity(), cardNo, code, type, cellPhone, bankName, this.editTextBirthday.getText().toString()));
                    // A null result from encryption counts as a failure: a server-error alert is
                    // shown and no request is sent.
                    if (params == null) {
                        AppPrefs.showAlertDialog(this.activity, getString(R.string.server_error));
                        return;
                    } else {
                        // The fragment's response callback is wrapped in the loading wrapper, and
                        // that in turn is wrapped in the retrying wrapper, which is built with
                        // true.
                        ExtensionKt.buildApiService(this.activity).bindBankToCardNo(params).enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new PhoneBarcodeResponseCallback(this))));
                        return;
                    }
                }
            case R.id.btnForeign:
                // Foreign and local exclude each other: each click sets the flag and swaps the
                // checked and unchecked drawables between the two buttons.
                this.isForeign = true;
                this.btnForeign.setDrawableFromRes(this.activity, R.drawable.ic_radio_checked);
                this.btnLocal.setDrawableFromRes(this.activity, R.drawable.ic_radio_uncheck);
                return;
            case R.id.btnLocal:
                this.isForeign = false;
                this.btnLocal.setDrawableFromRes(this.activity, R.drawable.ic_radio_checked);
                this.btnForeign.setDrawableFromRes(this.activity, R.drawable.ic_radio_uncheck);
                return;
            case R.id.viewBankSelector:
                if (this.bankSelectDialog == null) {
                    this.bankSelectDialog = new BankSelectDialog(this.activity, this);
                }
                // Before each showing, the dialog's title is reset, it is given the current bank
                // name to highlight and the last picked position to scroll to, so reopening it
                // returns to the previous choice.
                this.bankSelectDialog.resetTitle();
                BankSelectDialog bsd = this.bankSelectDialog;
                String bankName = this.editTextBankName.getText().toString();
                bsd.bankAdapter.selectedName = bankName;
                this.bankSelectDialog.scrollPosition = this.selectedPosition;
                this.bankSelectDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_bank_card_bind, viewGroup, false);
        // The views are looked up and wired only while the fragment is added; otherwise the
        // inflated view is returned without listeners.
        if (isAdded()) {
            this.btnLocal = (ImageTextView) this.view.findViewById(R.id.btnLocal);
            this.btnForeign = (ImageTextView) this.view.findViewById(R.id.btnForeign);
            this.btnSubmit = (Button) this.view.findViewById(R.id.btnSubmit);
            this.editTextBankName = (EditText) this.view.findViewById(R.id.editTextBankName);
            this.editTextCardNo = (EditText) this.view.findViewById(R.id.editTextCardNo);
            this.editTextCardNoCheck = (EditText) this.view.findViewById(R.id.editTextCardNoCheck);
            this.editTextCellPhone = (EditText) this.view.findViewById(R.id.editTextCellPhone);
            this.editTextBirthday = (EditText) this.view.findViewById(R.id.editTextBirthday);
            this.viewBankSelector = this.view.findViewById(R.id.viewBankSelector);
            this.btnLocal.setOnClickListener(this);
            this.btnForeign.setOnClickListener(this);
            this.btnSubmit.setOnClickListener(this);
            this.viewBankSelector.setOnClickListener(this);
            // Every input, the bank name included, reports to afterTextChanged, so the button
            // color follows each edit.
            this.editTextBankName.addTextChangedListener(this);
            this.editTextCardNo.addTextChangedListener(this);
            this.editTextCardNoCheck.addTextChangedListener(this);
            this.editTextCellPhone.addTextChangedListener(this);
            this.editTextBirthday.addTextChangedListener(this);
        }
        return this.view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onBankSelected(int i, BankInfo bankInfo) {
        bankInfo.getCode();
        selectedPosition = i;
        // The code is stored before the name text is set because setText fires afterTextChanged,
        // which reads bankCode to color the submit button.
        bankCode = bankInfo.getCode();
        this.editTextBankName.setText(bankInfo.getName());
    }

    /**
     * Shows a form check's message in an alert; the form stays as it is.
     */
    public final void showMessage(String message) {
        AppPrefs.showAlertDialog(this.activity, message);
    }
}
