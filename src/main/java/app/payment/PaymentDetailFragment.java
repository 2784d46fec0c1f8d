/*
 * Shows a queried bill from the payment argument and collects an ID value, a bank and an account
 * number. Listeners on all three inputs keep the confirm button's background in step with whether
 * each is filled, and the bank dialog writes the chosen bank into payment. Confirm checks the
 * formats, copies the values into payment and opens AnyActivity with type 86 and the updated
 * payment.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.BankPickListener;
import listener.TextUpdateListener;

public class PaymentDetailFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextUpdateListener {
    public FragmentActivity activity;
    public BankSelectDialog bankDialog;
    public View bankSelectButton;
    public EditText bankNameInput;
    public TextView noticeText;
    public TextView amountText;
    public TextView meterDateText;
    public TextView deadlineText;
    public PaymentInfo payment;
    public TextView confirmButton;
    public EditTextView idNumberInput;
    public EditTextView accountInput;
    public View rootView;
    /**
     * Position of the last bank picked, handed back to the dialog so it reopens there; 0 until a
     * bank is chosen.
     */
    public int selectedBankIndex = 0;

    @Override
    public final void initData() {
    }

    /**
     * Only changes the background: blue once the bank name and both EditTextView fields are
     * non-empty, gray otherwise. Clicks are not blocked here; onClick validates on its own.
     */
    public final void updateConfirmButton() {
        boolean valid = !bankNameInput.getText().toString().isEmpty() && !idNumberInput.getContent().isEmpty()
                && !accountInput.getContent().isEmpty();
        confirmButton.setBackgroundResource(valid
                ? R.drawable.shape_bg_sky_blue_radius23
                : R.drawable.shape_bg_gray_radius23);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            String idn = idNumberInput.getContent();
            boolean isIdnValid;
            // A 10-character ID must be up to two capital letters then digits, matched on the
            // whole string. A123456789 (one letter, nine digits) and AB12345678 pass, a123456789
            // fails.
            if (idn.length() == 10) {
                Matcher m = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}").matcher(idn);
                if (!m.matches()) idNumberInput.setErrorMessage("請輸入正確身分證格式");
                isIdnValid = m.matches();
            } else if (idn.length() == 8) {
                Matcher m = Pattern.compile("[0-9]{8}").matcher(idn);
                if (!m.matches()) idNumberInput.setErrorMessage("請輸入正確統編格式");
                isIdnValid = m.matches();
            } else {
                idNumberInput.setErrorMessage("請輸入正確格式");
                isIdnValid = false;
            }

            // The account must be 12 to 16 digits, so 13 digits pass and 11 fail. Its error shows
            // even when the ID also failed.
            Matcher accMatcher = Pattern.compile("[0-9]{12,16}").matcher(accountInput.getContent());
            boolean isAccountValid = !accountInput.getContent().isEmpty() && accMatcher.matches();
            if (!isAccountValid) accountInput.setErrorMessage("請輸入正確格式");

            // Both checks already ran, so every invalid field shows its error before this
            // decision. Nothing is launched unless the bank name is filled as well.
            if (isIdnValid & isAccountValid && !bankNameInput.getText().toString().isEmpty()) {
                // The values go into the payment object taken from the arguments, so it carries
                // bank, ID and account to the next screen.
                payment.setIdn_ban(idNumberInput.getContent());
                payment.setTra_account(accountInput.getContent());

                Bundle extras = new Bundle();
                extras.putString("title", "台北市自來水費");
                extras.putInt("type", 86);
                extras.putParcelable("payment", payment);
                startActivity(new Intent(activity, AnyActivity.class).putExtras(extras));
            }
        } else if (id == R.id.tv_select_bank) {
            // The dialog is built once and reused. Each open resets its title and preselects the
            // current bank name and the last list position.
            if (bankDialog == null) {
                bankDialog = new BankSelectDialog(activity, this);
            }
            bankDialog.resetTitle();
            bankDialog.bankAdapter.selectedName = bankNameInput.getText().toString();
            bankDialog.scrollPosition = selectedBankIndex;
            bankDialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill_payment_detail, container, false);
        activity = getActivity();

        idNumberInput = rootView.findViewById(R.id.et_id);
        accountInput = rootView.findViewById(R.id.et_account);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        bankNameInput = rootView.findViewById(R.id.et_bank);
        bankSelectButton = rootView.findViewById(R.id.tv_select_bank);

        noticeText = rootView.findViewById(R.id.item_notice_no);
        amountText = rootView.findViewById(R.id.item_amount);
        meterDateText = rootView.findViewById(R.id.item_meter_date);
        deadlineText = rootView.findViewById(R.id.item_deadline);

        confirmButton.setOnClickListener(this);
        bankSelectButton.setOnClickListener(this);
        // Both EditTextView fields report edits through onTextUpdate, and the bank EditText uses a
        // TextWatcher; all of them end in updateConfirmButton.
        idNumberInput.setOnTextUpdateListener(this);
        accountInput.setOnTextUpdateListener(this);
        bankNameInput.addTextChangedListener(new ButtonUpdateWatcher(this));

        // Without arguments there is no payment to show, so the host activity is finished and the
        // view returned before any payment field is read.
        if (getArguments() != null) {
            payment = getArguments().getParcelable("payment");
        } else {
            requireActivity().finish();
            return rootView;
        }

        accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        noticeText.setText(payment.getNotice_no());
        // The amount is formatted by CommonUtils and suffixed with a currency label.
        amountText.setText(CommonUtils.formatNumberText(payment.getTxn_amount()) + " 元");
        meterDateText.setText(payment.getMeterreading_date());
        deadlineText.setText(payment.getPayment_deadline());

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onTextUpdate() {
        updateConfirmButton();
    }

    @Override
    public final void onBankSelected(int i, BankInfo bankInfo) {
        bankInfo.getCode();
        // Called by the bank dialog: the index is kept for the next open, and the code and name go
        // into payment. Setting the name text fires ButtonUpdateWatcher, which refreshes the
        // button.
        selectedBankIndex = i;
        payment.setTra_bank_id(bankInfo.getCode());
        payment.setTra_bank_name(bankInfo.getName());
        bankNameInput.setText(bankInfo.getName());
    }

}
