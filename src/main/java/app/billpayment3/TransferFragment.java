/*
 * Collects an ID number, a bank account and a bank for paying a parking fee by bank transfer,
 * shows the car number and amount from the incoming payment, and opens the next screen when the
 * input passes validation. Typing in either EditTextView field or in the bank field only recolours
 * the submit button through updateSubmitButton, and the real checks run on the submit click. The
 * bank is picked in a BankSelectDialog that calls onBankSelected, which stores the bank code and
 * name on payment and fills the bank field. onCreateView must run first with arguments holding
 * payment, because the other methods read it.
 */
package app.billpayment3;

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
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PayParkingSearchInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferFragment extends base.BaseFragment implements View.OnClickListener, listener.BankPickListener, listener.TextUpdateListener {

  public View rootView;
  public FragmentActivity activity;

  public EditTextView idNumberField;
  public EditTextView accountNumberField;
  public TextView submitButton;
  public BankSelectDialog bankDialog;

  public EditText bankField;
  public View bankPickerButton;
  /**
   * Dialog position of the last picked bank, given back to the dialog as its scroll position; it
   * is 0 before any pick.
   */
  public int selectedBank = 0;

  public TextView carNoView;
  public TextView amountView;
  public PaymentInfo payment;

  /**
   * Taken from the arguments and passed on unchanged in the next screen's extras.
   */
  public ArrayList<PayParkingSearchInfo> parkingSearchList = new ArrayList<>();

  @Override
  public final void loadData() {

  }

  public final void updateSubmitButton() {
    // Only picks a background, and the click handler validates again. The first drawable requires
    // the bank field and both text fields to be non-empty.
    int drawable = !bankField.getText().toString().isEmpty() && !idNumberField.getContent().isEmpty() && !accountNumberField.getContent().isEmpty() ? R.drawable.shape_bg_sky_blue_radius23 : R.drawable.shape_bg_gray_radius23;
    submitButton.setBackgroundResource(drawable);
  }

  @Override
  public final void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_pay_credit_card_ok) {
      //--Validate id number
      String content = idNumberField.getContent();
      int idLength = content.length();
      Pattern pattern;
      Matcher matcher;
      boolean idValidated = false;
      boolean accountValidated;

      // Length 10 uses the letter-and-digit pattern; for example A123456789 matches as one letter
      // then nine digits, and 0123456789 as ten digits.
      if (idLength == 10) {
        pattern = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}");
        matcher = pattern.matcher(content);
        idValidated = matcher.matches();
        if (!matcher.matches()) {
          idNumberField.setErrorMessage("請輸入正確身分證格式");
        }
      } else if (idLength == 8) {
        pattern = Pattern.compile("[0-9]{8}");
        matcher = pattern.matcher(content);
        idValidated = matcher.matches();
        if (!matcher.matches()) {
          idNumberField.setErrorMessage("請輸入正確統編格式");
        }
      } else {
        idNumberField.setErrorMessage("請輸入正確格式");
      }

      //--Validate account number
      pattern = Pattern.compile("[0-9]{12,16}");
      matcher = pattern.matcher(accountNumberField.getContent());
      // Needs 12 to 16 digits only, so 11 digits or any non-digit fails.
      accountValidated = !accountNumberField.getContent().isEmpty() && matcher.matches();

      // The ID and account checks both run before this point, so one click can mark both fields.
      if (!accountValidated) {
        accountNumberField.setErrorMessage("請輸入正確格式");
      }

      // Continues only when both checks pass and a bank name has been filled in.
      if (idValidated & accountValidated && !bankField.getText().toString().isEmpty()) {
        // payment is updated only on success, so a failed attempt keeps the earlier values.
        payment.setIdn_ban(idNumberField.getContent());
        payment.setTra_account(accountNumberField.getContent());

        Bundle bundle = new Bundle();
        bundle.putString("title", "停車費");
        // Type code 74 and the parking search list go with payment to the screen AnyActivity
        // opens.
        bundle.putInt("type", 74);
        bundle.putParcelable("payment", payment);
        bundle.putParcelableArrayList("payment_park", parkingSearchList);

        Intent intent = new Intent(activity, AnyActivity.class).putExtras(bundle);
        startActivity(intent);
      }
    }

    if (id == R.id.v_et_bank) {
      // The dialog is created once and reused; each time it opens, its title is reset and the
      // current bank name and position are preselected.
      if (bankDialog == null) {
        bankDialog = new BankSelectDialog(activity, this);
      }
      bankDialog.resetTitle();
      bankDialog.bankAdapter.selectedName = bankField.getText().toString();
      bankDialog.scrollPosition = selectedBank;
      bankDialog.show();
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_bill_payment_transfer, container, false);
    activity = getActivity();
    //--Find views
    idNumberField = rootView.findViewById(R.id.id_number_field);
    accountNumberField = rootView.findViewById(R.id.account_number_field);
    submitButton = rootView.findViewById(R.id.tv_pay_credit_card_ok);

    bankField = rootView.findViewById(R.id.bank_field);
    bankPickerButton = rootView.findViewById(R.id.v_et_bank);

    carNoView = rootView.findViewById(R.id.tv_parking_number);
    amountView = rootView.findViewById(R.id.tv_parking_money);
    //--Set listeners
    submitButton.setOnClickListener(this);
    bankPickerButton.setOnClickListener(this);
    idNumberField.setOnTextUpdateListener(this);
    accountNumberField.setOnTextUpdateListener(this);

    bankField.addTextChangedListener(new OwnerRefreshWatcher(this));

    if (getArguments() != null) {
      payment = getArguments().getParcelable("payment");
      parkingSearchList = getArguments().getParcelableArrayList("payment_park");
    } else {
      // Returns early, so without arguments the input types and summary texts are never set.
      requireActivity().finish();
      return rootView;
    }
    // The account field uses a numeric keyboard, and the ID field capitalises letters to suit the
    // uppercase pattern.
    accountNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
    idNumberField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

    carNoView.setText(payment.getCar_no());
    // The formatted amount gets the 元 suffix.
    amountView.setText(CommonUtils.formatNumberText(payment.getTxn_amount()) + " 元");
    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  public final void onTextUpdate() {
    updateSubmitButton();
  }

  @Override
  public final void onBankSelected(int id, BankInfo bankInfo) {
    bankInfo.getCode();
    // Keeps the dialog position so the next opening scrolls to this bank.
    selectedBank = id;
    payment.setTra_bank_id(bankInfo.getCode());
    payment.setTra_bank_name(bankInfo.getName());
    // Setting the text triggers OwnerRefreshWatcher, which recolours the submit button.
    bankField.setText(bankInfo.getName());
  }
}
