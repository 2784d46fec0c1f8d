/*
 * Collects the bank, an ID or tax number and an account number for paying the bill held in the
 * PaymentInfo passed under "payment". The bank is picked through a reused BankSelectDialog. Its
 * onBankSelected callback stores the bank in paymentInfo and fills the bank name field. Edits in
 * any of the three inputs restyle the confirm button through refreshConfirmState. On confirm, the
 * ID and account are checked by pattern; if both are valid and a bank is chosen, they are stored
 * in paymentInfo and AnyActivity is opened with type 77.
 */
package app.bill.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class TransferFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextUpdateListener {
    public FragmentActivity activity;
    public BankSelectDialog bankDialog;
    public PaymentInfo paymentInfo;
    public EditTextView idField;
    public View rootView, bankPickerView;
    public TextView confirmButton, phoneLabel, amountLabel, deadlineLabel, billNoLabel;
    public EditText bankNameField;
    public EditTextView accountField;
    public ConstraintLayout billNoLayout;
    /**
     * The last picked bank position, used to scroll the dialog back to it; it is 0 before any
     * pick.
     */
    public int selectedBankIndex = 0;

    @Override
    public void loadData() {

    }

    /**
     * Shows the enabled style only when bank name, ID and account are all non-empty; it only
     * restyles, so onClick validates again.
     */
    public final void refreshConfirmState() {
        confirmButton.setBackgroundResource((bankNameField.getText().toString().isEmpty() || idField.getContent().isEmpty() || accountField.getContent().isEmpty()) ? R.drawable.button_green_corner_disable : R.drawable.button_green_corner_enable);
    }

    @Override
    public void onTextUpdate() {
        refreshConfirmState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            boolean idAvailable = true;
            boolean accAvailable = true;

            String idContent = idField.getContent();
            // A 10-character ID must be at most two capitals followed by digits, an 8-character
            // value must be all digits, and any other length fails.
            if (idContent.length() == 10) {
                Pattern patternLprock = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}");
                Matcher matcherLprock = patternLprock.matcher(idContent);
                idAvailable = matcherLprock.matches();
                if (!idAvailable) idField.setErrorMessage("請輸入正確身分證格式");
            } else if (idContent.length() == 8) {
                Pattern patternBan8 = Pattern.compile("[0-9]{8}");
                Matcher matcherBan8 = patternBan8.matcher(idContent);
                idAvailable = matcherBan8.matches();
                if (!idAvailable) idField.setErrorMessage("請輸入正確統編格式");
            } else {
                idAvailable = false;
                idField.setErrorMessage("請輸入正確格式");
            }

            // Account numbers must be 12 to 16 digits only, so a 12-digit value passes and an
            // 11-digit value fails.
            Pattern patternAcc = Pattern.compile("[0-9]{12,16}");
            Matcher matcherAcc = patternAcc.matcher(accountField.getContent());

            if (accountField.getContent().isEmpty() || !matcherAcc.matches()) {
                accAvailable = false;
                accountField.setErrorMessage("請輸入正確格式");
            }

            // & binds tighter than &&, so this reads (idAvailable & accAvailable) && a bank name
            // is set; both field checks have already run, so each invalid field shows its error.
            if (idAvailable & accAvailable && !bankNameField.getText().toString().isEmpty()) {
                // ID and account are written to paymentInfo only after they pass; the bank id and
                // name were stored when the bank was picked.
                paymentInfo.setIdn_ban(idField.getContent());
                paymentInfo.setTra_account(accountField.getContent());

                final Bundle bundle = new Bundle();
                bundle.putString("title", "電信費");
                bundle.putInt("type", 77);
                bundle.putParcelable("payment", paymentInfo);
                startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
            }
        } else if (id == R.id.bank_pick) {
            // The dialog is created once and reused; each opening resets its title, preselects the
            // current bank name and scrolls to the last picked position.
            if (bankDialog == null) {
                bankDialog = new BankSelectDialog(activity, this);
            }
            bankDialog.resetTitle();
            bankDialog.bankAdapter.selectedName = bankNameField.getText().toString();
            bankDialog.scrollPosition = selectedBankIndex;
            bankDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_transfer, container, false);
        activity = getActivity();

        idField = rootView.findViewById(R.id.id_input);
        accountField = rootView.findViewById(R.id.account_input);
        confirmButton = rootView.findViewById(R.id.confirm);
        bankPickerView = rootView.findViewById(R.id.bank_pick);
        bankNameField = rootView.findViewById(R.id.bank_name);
        phoneLabel = rootView.findViewById(R.id.phone_number_text);
        amountLabel = rootView.findViewById(R.id.txn_amount);
        deadlineLabel = rootView.findViewById(R.id.payment_deadline);
        billNoLabel = rootView.findViewById(R.id.bill_no);
        billNoLayout = rootView.findViewById(R.id.bill_no_area);

        confirmButton.setOnClickListener(this);
        bankPickerView.setOnClickListener(this);

        idField.setOnTextUpdateListener(this);
        accountField.setOnTextUpdateListener(this);
        // bankNameField is a plain EditText, so a TextWatcher is used instead of the text update
        // listener; setText in onBankSelected also fires it.
        bankNameField.addTextChangedListener(new BillInputWatcher(this));

        // Without arguments the activity is asked to finish, and the method returns before
        // paymentInfo is read.
        if (this.getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
        } else {
            requireActivity().finish();
            return rootView;
        }

        accountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        idField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        phoneLabel.setText(paymentInfo.getPhone_number());
        amountLabel.setText(paymentInfo.getTxn_amount());
        deadlineLabel.setText(paymentInfo.getPayment_deadline());
        // The bill number row is hidden when bill_no is an empty string.
        billNoLayout.setVisibility(paymentInfo.getBill_no().isEmpty()?View.GONE:View.VISIBLE);
        billNoLabel.setText(paymentInfo.getBill_no());

        return rootView;
    }

    /**
     * Remembers the position for the next dialog opening and copies the bank code and name into
     * paymentInfo and the bank name field.
     */
    @Override
    public void onBankSelected(int position, BankInfo bank) {
        bank.getCode();
        selectedBankIndex = position;
        paymentInfo.setTra_bank_id(bank.getCode());
        paymentInfo.setTra_bank_name(bank.getName());
        bankNameField.setText(bank.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
