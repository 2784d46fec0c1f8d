/*
 * Recharge form that reads a PaymentInfo from its arguments, shows that record's vehicle number,
 * balance and allowed amount range, and collects amount, bank and account. Edits to amount,
 * account and bank name recolor the confirm button. Bank choice goes through a reusable
 * BankSelectDialog that reports back via onBankSelected. Confirm checks the account format and the
 * amount bounds, then writes amount and account into the same PaymentInfo and starts AnyActivity
 * with it.
 */
package app.etag;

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
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import base.BaseFragment;
import listener.BankPickListener;
import listener.TextUpdateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EtagRechargeFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextUpdateListener
{
    public View rootView;
    public FragmentActivity activity;
    public PaymentInfo paymentInfo;
    public EditTextView amountInput;
    public EditTextView accountInput;
    public TextView confirmButton;
    public EditText bankNameInput;
    public View bankSelectButton;
    /**
     * Index of the last bank chosen in the dialog, passed back as its scroll position; it is 0
     * until a bank is picked.
     */
    public int bankPosition = 0;
    /**
     * Created on the first bank tap and then kept, so later taps reuse one dialog.
     */
    public BankSelectDialog bankPicker;
    public TextView carNoText;
    public TextView amountText;


    @Override
    public void loadData() {

    }

    @Override
    public void onTextUpdate() {
        updateConfirmButton();
    }

    /**
     * Only changes the background and never enables or disables the button. onClick repeats the
     * full validation, so a tap on a gray button is still checked.
     */
    public void updateConfirmButton()
    {
        boolean isValid = !bankNameInput.getText().toString().isEmpty() && !amountInput.getContent().isEmpty() && !accountInput.getContent().isEmpty();
        this.confirmButton.setBackgroundResource(isValid ? R.drawable.shape_bg_sky_blue_radius23 : R.drawable.shape_bg_gray_radius23);
    }

    /**
     * Records the bank code and name in paymentInfo. Setting the bank name text fires
     * ButtonStateWatcher, which refreshes the confirm button.
     */
    @Override
    public void onBankSelected(int position, BankInfo info)
    {
        info.getCode();
        this.bankPosition = position;
        this.paymentInfo.setTra_bank_id(info.getCode());
        this.paymentInfo.setTra_bank_name(info.getName());
        this.bankNameInput.setText(info.getName());
    }

    @Override
    public void onClick(View view)
    {
        boolean check = true;
        int id = view.getId();
        if (id == R.id.next_btn)
        {

            // The account must be 12 to 16 digits: 123456789012 passes, while 11 digits or any
            // letter fails.
            Pattern compile = Pattern.compile("[0-9]{12,16}");
            Matcher matcher = compile.matcher(this.accountInput.getContent());
            boolean account_valid = !this.accountInput.getContent().isEmpty() && matcher.matches();
            if (!account_valid) {
                this.accountInput.setErrorMessage("請輸入正確格式");
            }


            boolean amount_valid = false;
            // An empty amount keeps amount_valid false without showing an error message.
            if (!amountInput.getContent().isEmpty())
            {
                try {
                // Checks run in order and stop at the first failure. With lower bound 300 and
                // upper bound 10000, 250 fails the minimum, 350 fails the hundreds rule, 10100
                // fails the maximum and 500 passes.
                int amt = Integer.parseInt(amountInput.getContent());
                if (amt < paymentInfo.getRecharge_lowerbound()) {
                    this.amountInput.setErrorMessage("最低儲值金額為" + paymentInfo.getRecharge_lowerbound() + "元");
                } else
                {
                    if (amt % 100 != 0) {
                        this.amountInput.setErrorMessage("儲值金額須以百元為單位");
                    } else
                    {
                        if (amt > paymentInfo.getRecharge_upperbound()) {
                            this.amountInput.setErrorMessage("超過eTag帳戶儲值總金額上限10,000元");
                        } else {
                            amount_valid = true;
                        }

                    }
                }
                } catch (NumberFormatException e) {
                    this.amountInput.setErrorMessage("超過eTag帳戶儲值總金額上限10,000元");
                }

            }




            // The bank name must be filled as well; any single failure blocks navigation.
            if (!account_valid || !amount_valid || bankNameInput.getText().toString().isEmpty()) {
                check = false;
            }
            if (check)
            {
                // Amount and account are stored as the raw entered strings, next to the bank id
                // and name set earlier by onBankSelected.
                paymentInfo.setTxn_amount(this.amountInput.getContent());
                paymentInfo.setTra_account(this.accountInput.getContent());
                Bundle bundle = new Bundle();
                bundle.putString("title", "eTag儲值");
                // Type 83 goes to AnyActivity with the parcel, the same way the bill screen uses
                // type 82.
                bundle.putInt("type", 83);
                bundle.putParcelable("payment", paymentInfo);
                this.startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
            }
        } else if (id == R.id.select_bank)
        {
            if (this.bankPicker== null) {
                this.bankPicker = new BankSelectDialog(activity, this);
            }
            // Before each show, the title is reset, the adapter's selectedName gets the current
            // bank text, and the list scrolls to the last chosen position.
            this.bankPicker.resetTitle();
            this.bankPicker.bankAdapter.selectedName = bankNameInput.getText().toString();
            this.bankPicker.scrollPosition = this.bankPosition;
            this.bankPicker.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Listeners are attached before the arguments check, so they are wired even on the
        // early-return path.
        this.rootView = inflater.inflate(R.layout.fragment_etag_recharge, container, false);
        this.activity = this.getActivity();
        this.amountInput = this.rootView.findViewById(R.id.etag_recharge_amount);
        this.accountInput = this.rootView.findViewById(R.id.bank_no);
        this.confirmButton = this.rootView.findViewById(R.id.next_btn);
        this.bankNameInput = this.rootView.findViewById(R.id.bank_name);
        this.bankSelectButton = this.rootView.findViewById(R.id.select_bank);
        this.carNoText = this.rootView.findViewById(R.id.etag_car_no);
        this.amountText = this.rootView.findViewById(R.id.etag_balance);
        this.confirmButton.setOnClickListener(this);
        this.bankSelectButton.setOnClickListener(this);

        amountInput.setOnTextUpdateListener(this);
        accountInput.setOnTextUpdateListener(this);
        this.bankNameInput.addTextChangedListener(new ButtonStateWatcher(this));

        // The payment parcel is required; without arguments the hosting activity is finished and
        // the view is returned with none of its text filled in.
        if (getArguments() != null) {
            paymentInfo = getArguments().getParcelable("payment");
        } else {

            requireActivity().finish();
            return rootView;
        }
        accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        carNoText.setText(paymentInfo.getCar_no());
        // Balance and bounds are formatted with CommonUtils.formatNumber for display; the same
        // bounds drive the amount checks in onClick.
        amountText.setText(CommonUtils.formatNumber(paymentInfo.getAmt_now())+" 元");
        amountInput.setDescription("本次可儲值金額為 "+CommonUtils.formatNumber(paymentInfo.getRecharge_lowerbound())+"~"+ CommonUtils.formatNumber(paymentInfo.getRecharge_upperbound())+"元，以百元為單位");

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
    }
}
