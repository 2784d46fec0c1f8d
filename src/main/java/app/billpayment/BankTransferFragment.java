/*
 * Collects a bank-transfer payer's ID, account number and bank, checks their formats, and on
 * success opens AnyActivity with the updated PaymentInfo. onCreateView binds the views, wires the
 * click and text listeners and reads the PaymentInfo passed in the "payment" argument. A change in
 * any of the three fields goes through updateSubmitState, which greys or restores the submit
 * button background. Picking a bank in BankSelectDialog calls back onBankSelected, which writes
 * the bank code and name into paymentInfo and into the bank-name field. onClick relies on the
 * views and paymentInfo that onCreateView sets, so it must run after it.
 */
package app.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.regex.Pattern;

public class BankTransferFragment extends BaseFragment implements View.OnClickListener, BankPickListener,
        TextUpdateListener {
    public View rootView;
    public FragmentActivity hostActivity;
    public BankSelectDialog bankDialog;
    public EditTextView idInput;
    public EditTextView accountInput;
    public TextView submitButton;
    public EditText bankNameInput;
    public View bankPickerButton;
    /**
     * Position of the last chosen bank, handed to the dialog as its scroll position so it reopens
     * at that row; it is 0 until a bank is picked.
     */
    public int selectedBankIndex = 0;
    /**
     * Read from the fragment arguments; onBankSelected and onClick both edit this same object
     * before it is passed on as a Parcelable.
     */
    public PaymentInfo paymentInfo;

    @Override
    public final void loadData() {

    }

    /**
     * Only the background changes and the button stays clickable, so onClick repeats all of these
     * checks itself.
     */
    public final void updateSubmitState() {
        final var isEmpty = bankNameInput.getText().toString().isEmpty()
                || idInput.getContent().isEmpty()
                || accountInput.getContent().isEmpty();

        submitButton.setBackgroundResource(isEmpty ? R.drawable.bg_button_big_ok_gray
                : R.drawable.bg_button_big_ok);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();

        if (id == R.id.submit_button) {
            // The account must be 12 to 16 digits and nothing else: 1234567890123 (13 digits)
            // passes, 12345678901 (11 digits) fails.
            final var accountMatcher = Pattern.compile("[0-9]{12,16}").matcher(accountInput.getContent());
            boolean isAccountOK = !accountInput.getContent().isEmpty() && accountMatcher.matches();
            if (!isAccountOK) accountInput.setErrorMessage("請輸入正確格式");
            boolean isIDOK;
            String idnBan = idInput.getContent();
            // Ten characters must be up to two capital letters followed by digits, ten in all,
            // e.g. A123456789. Eight characters must all be digits, and any other length is
            // rejected with a general format message.
            if (idnBan.length() == 10) {
                final var idMatcher = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}").matcher(idnBan);
                isIDOK = idMatcher.matches();
                if (!isIDOK) idInput.setErrorMessage("請輸入正確身分證格式");
            } else if (idnBan.length() == 8) {
                final var idMatcher = Pattern.compile("[0-9]{8}").matcher(idnBan);
                isIDOK = idMatcher.matches();
                if (!isIDOK) idInput.setErrorMessage("請輸入正確統編格式");
            } else {
                isIDOK = false;
                idInput.setErrorMessage("請輸入正確格式");
            }
            // The bank name must also be filled, which only onBankSelected does; a missing bank
            // shows no error message and nothing opens.
            if (isAccountOK & isIDOK && !bankNameInput.getText().toString().isEmpty()) {
                paymentInfo.setIdn_ban(idInput.getContent());
                paymentInfo.setTra_account(accountInput.getContent());
                final var args = new Bundle();
                args.putString("title", getString(R.string.bill_bank));
                // AnyActivity receives the title, type 80 and the payment object as extras.
                args.putInt("type", 80);
                args.putParcelable("payment", paymentInfo);
                final var intent = new Intent(hostActivity, AnyActivity.class).putExtras(args);
                startActivity(intent);
            }
        } else if (id == R.id.bank_pick_button) {
            // The dialog is built once and reused; each opening resets its title and marks the
            // current bank name and index as selected.
            if (bankDialog == null) bankDialog = new BankSelectDialog(hostActivity, this);
            bankDialog.resetTitle();
            bankDialog.bankAdapter.selectedName = bankNameInput.getText().toString();
            bankDialog.scrollPosition = selectedBankIndex;
            bankDialog.show();
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_bill_transfer, container, false);
        hostActivity = getActivity();

        idInput = rootView.findViewById(R.id.transfer_id_input);
        accountInput = rootView.findViewById(R.id.transfer_account_input);
        submitButton = rootView.findViewById(R.id.submit_button);
        bankNameInput = rootView.findViewById(R.id.bank_name_input);
        bankPickerButton = rootView.findViewById(R.id.bank_pick_button);

        submitButton.setOnClickListener(this);
        bankPickerButton.setOnClickListener(this);
        idInput.setOnTextUpdateListener(this);
        accountInput.setOnTextUpdateListener(this);
        bankNameInput.addTextChangedListener(new PaymentTextWatcher(this));

        // Without arguments there is no PaymentInfo to edit, so the host activity is finished.
        if (getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
        } else {
            requireActivity().finish();
        }

        accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        idInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        idInput.setDigits("[^0-9A-Z]");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onTextUpdate() {
        updateSubmitState();
    }

    @Override
    public void onBankSelected(final int position, final BankInfo bankInfo) {
        // 選擇銀行
        bankInfo.getCode();
        // Stored so the next opening of the dialog scrolls to this bank.
        this.selectedBankIndex = position;

        paymentInfo.setTra_bank_id(bankInfo.getCode());
        paymentInfo.setTra_bank_name(bankInfo.getName());

        // Setting this text fires PaymentTextWatcher, which re-evaluates the submit button.
        bankNameInput.setText(bankInfo.getName());
    }
}
