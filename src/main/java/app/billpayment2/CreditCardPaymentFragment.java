/*
 * Collects a transfer bank, an account number and an ID or tax number, validates them, and
 * forwards the paymentInfo received as an argument to AnyActivity with type 71. The bank picker
 * stores the chosen bank's code and name in paymentInfo, and pressing pay adds the ID and the
 * account. A text watcher on the bank name and the text-update callback on the other two fields
 * keep the pay button colour in step with whether all three are filled.
 */
package app.billpayment2;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import base.BaseFragment;
import listener.BankPickListener;
import listener.TextUpdateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardPaymentFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextUpdateListener {
    public View rootView;
    public FragmentActivity activity;

    public EditTextView accountField;
    public EditTextView idNumberField;
    public TextView payButton;
    public EditText bankNameInput;
    public View bankSelectButton;
    public BankSelectDialog bankDialog;
    /**
     * Taken from the arguments under the key payment; it stays null when no arguments are passed,
     * while the activity is finished.
     */
    public PaymentInfo paymentInfo;

    public CreditCardPaymentFragment() {
    }

    @Override
    public final void loadData() {
    }

    /**
     * Changes only the colour: the filled style when bank name, ID and account are all non-empty.
     */
    public final void updatePayButtonState() {
        boolean allFieldsFilled = !bankNameInput.getText().toString().isEmpty() && !idNumberField.getContent().isEmpty() && !accountField.getContent().isEmpty();
        payButton.setBackgroundResource(allFieldsFilled ? R.drawable.bg_round_corner_dodgerblue_diable : R.drawable.bg_round_corner_gray);
    }

    /**
     * Last picked bank position, used to scroll the picker back to it.
     */
    public int selectedIndex = 0;

    @Override
    public final void onClick(View view) {
        boolean isValid;
        // Stays false for any ID length other than 10 or 8, so such input can never pass.
        boolean bl = false;

        switch (view.getId()) {
            case R.id.button_pay:
                // The account must be 12 to 16 digits: 12 digits match, while 11 digits or any
                // letter fail. Empty input fails without running the matcher.
                Pattern accountPattern = Pattern.compile("[0-9]{12,16}");
                Matcher accountMatcher = accountPattern.matcher(accountField.getContent());
                String idNumber = idNumberField.getContent();
                boolean isValidLength = accountField.getContent().isEmpty();
                boolean bl2 = isValidLength ? false : accountMatcher.matches();
                if (!bl2) {
                    accountField.setErrorMessage("請輸入正確格式");
                }

                int n = ((CharSequence) idNumber).length();

                // 10 characters: personal ID, 8 digits: company tax number
                if (n == 10) {
                    // Up to two capitals, then digits filling the rest: A123456789 and AB12345678
                    // match, A1B2345678 does not.
                    isValid = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}").matcher(idNumber).matches();
                    if (!isValid) {
                        idNumberField.setErrorMessage("請輸入正確身分證格式");
                    }

                    bl = isValid;
                } else if (n == 8) {
                    isValid = Pattern.compile("[0-9]{8}").matcher(idNumber).matches();
                    if (!isValid) {
                        idNumberField.setErrorMessage("請輸入正確統編格式");
                    }

                    bl = isValid;
                } else {
                    // Any other length, including empty, gets the generic format error.
                    idNumberField.setErrorMessage("請輸入正確格式");
                }

                // Every check has already run, so each bad field shows its own error at once; an
                // empty bank name blocks this step but sets no message.
                if (bl2 & bl && !bankNameInput.getText().toString().isEmpty()) {
                    paymentInfo.setIdn_ban(idNumberField.getContent());
                    paymentInfo.setTra_account(accountField.getContent());

                    // A new bundle is made on each press, unlike the fee screen's shared one.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "信用卡費");
                    bundle.putInt("type", 71);
                    bundle.putParcelable("payment", paymentInfo);
                    startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                    return;
                }
                return;
            case R.id.button_bank_select:
                // Built once with this fragment as listener and reused; each opening highlights
                // the current bank name and scrolls to the last pick.
                if (bankDialog == null) {
                    bankDialog = new BankSelectDialog(activity, this);
                }

                bankDialog.resetTitle();
                bankDialog.bankAdapter.selectedName = bankNameInput.getText().toString();
                bankDialog.scrollPosition = selectedIndex;
                bankDialog.show();

        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill_payment_fee, container, false);

        activity = getActivity();
        idNumberField = rootView.findViewById(R.id.et_idn_ban);
        accountField = rootView.findViewById(R.id.et_account);
        payButton = rootView.findViewById(R.id.button_pay);
        bankNameInput = rootView.findViewById(R.id.edit_text_bank_name);
        bankSelectButton = rootView.findViewById(R.id.button_bank_select);

        payButton.setOnClickListener(this);
        bankSelectButton.setOnClickListener(this);
        idNumberField.setOnTextUpdateListener(this);
        accountField.setOnTextUpdateListener(this);
        bankNameInput.addTextChangedListener(new PaymentFieldWatcher(this));


        if (getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");

        } else {
            requireActivity().finish();
        }

        accountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        // ID input is upper-case text, since the pattern for 10 characters accepts only capital
        // letters.
        idNumberField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        idNumberField.setDigits("[^0-9A-Z]");

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onTextUpdate() {
        updatePayButtonState();
    }

    @Override
    public final void onBankSelected(int position, BankInfo bankInfo) {
        bankInfo.getCode();
        selectedIndex = position;
        paymentInfo.setTra_bank_id(bankInfo.getCode());
        paymentInfo.setTra_bank_name(bankInfo.getName());
        bankNameInput.setText(bankInfo.getName());
    }

}
