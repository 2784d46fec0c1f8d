/*
 * Fuel-tax bill form that collects a notice number, amount, deadline, ID and verify code, checks
 * them, sends an encrypted check request and, on success code 2000, opens AnyActivity with the
 * completed PaymentInfo. Every field change calls isFormValid to grey or restore the submit
 * button. A submit click runs isFormValid again, checks the ID and notice formats, copies the
 * fields into paymentInfo and puts the title and type into args before calling submitFuelTaxCheck.
 * The response callback adds the server's request id and handling charge and then puts the payment
 * into the same args. A Handler backed by FuelTaxResultHandler lets a message with what 63 run
 * submitFuelTaxCheck again.
 */
package app.billpayment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_check_fuel_tax.BillCheckFuelTaxInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.PickTime.DatePickerDialog2;
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType;

import base.BaseFragment;

import listener.TextUpdateListener;

import java.util.Objects;

import java.util.Date;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelTaxFragment extends BaseFragment implements View.OnClickListener, TextUpdateListener {
    public View rootView;
    public FragmentActivity hostActivity;
    public EditTextView idInput, verifyCodeInput, amountInput, noticeInput, deadlineInput;
    public View deadlineButton;
    public TextView submitButton;
    public TextView consentLink;
    /**
     * Shared by onClick, which adds the title and type, and the response callback, which adds the
     * payment, so both write into one Bundle.
     */
    public final Bundle args = new Bundle();
    public PaymentInfo paymentInfo;
    public DatePickerDialog2 datePicker;
    /**
     * The message given to AppPrefs.handleBillingResponse comes from this handler, so when a
     * what-63 message is dispatched it reaches FuelTaxResultHandler.
     */
    public final Handler handler = new Handler(new FuelTaxResultHandler(this));


    @Override
    public final void loadData() {
    }

    /**
     * Returns true only when all five fields are non-empty and sets the submit background to
     * match. It serves both as the text-change refresh and as the first gate on submit.
     */
    public final boolean isFormValid() {
        if (noticeInput.getContent().isEmpty()
                || amountInput.getContent().isEmpty()
                || deadlineInput.getContent().isEmpty()
                || idInput.getContent().isEmpty()
                || verifyCodeInput.getContent().isEmpty()) {
            submitButton.setBackgroundResource(R.drawable.bg_button_big_ok_gray);
            return false;
        }
        submitButton.setBackgroundResource(R.drawable.bg_button_big_ok);
        return true;
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.fuel_tax_submit_button) {
            if (isFormValid()) {
                boolean isIDOK;
                String idnBan = idInput.getContent();
                // Same ID rule as the bank transfer form: ten characters are up to two capitals
                // plus digits, eight are digits only, and any other length fails.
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
                final var noticeNo = noticeInput.getContent();
                // The notice number is an optional capital letter followed by 15 or 16 digits:
                // A123456789012345 (a letter plus 15 digits) passes.
                final var no_matcher = Pattern.compile("[A-Z]{0,1}[0-9]{15,16}").matcher(noticeNo);
                if (!no_matcher.matches()) noticeInput.setErrorMessage("請輸入正確格式");

                // Both checks must pass before paymentInfo is filled; when either fails, only the
                // field error messages appear.
                if (isIDOK & no_matcher.matches()) {
                    paymentInfo.setNotice_no(noticeInput.getContent());
                    paymentInfo.setTxn_amount(amountInput.getContent());
                    paymentInfo.setPayment_deadline(deadlineInput.getContent());
                    paymentInfo.setIdn_ban(idInput.getContent());
                    paymentInfo.setVerify_code(verifyCodeInput.getContent());

                    args.putString("title", getString(R.string.bill_bank));
                    // Type 79 with the bank bill title; the payment extra is added only after the
                    // server accepts the check.
                    args.putInt("type", 79);

                    submitFuelTaxCheck();
                }
            }
        } else if (id == R.id.deadline_button) {
            // These settings replace the TYPE_ALL type set in onCreateView each time the picker
            // opens. The chosen date comes back as yyyy/MM/dd and is written into the deadline field.
            datePicker.subHeading = "選擇截止日";
            datePicker.dateType = DateType.TYPE_YMD;
            datePicker.format = "yyyy/MM/dd";
            // The callback reads the picker's selected text when a date is confirmed.
            datePicker.dateCallback = () -> deadlineInput.setContent(datePicker.selectedText);
            datePicker.show();
        } else if (id == R.id.consent_link) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent"));
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill_fuel_tax, container, false);

        hostActivity = getActivity();

        // Created once per view, with TYPE_ALL and today's date as its starting settings until the
        // deadline button reconfigures it.
        datePicker = new DatePickerDialog2(hostActivity, R.style.DoubleDatePickerDialogTheme);
        datePicker.dateType = DateType.TYPE_ALL;
        datePicker.today = new Date();
        datePicker.selectDayTextSize = 2;

        submitButton = rootView.findViewById(R.id.fuel_tax_submit_button);
        consentLink = rootView.findViewById(R.id.consent_link);
        idInput = rootView.findViewById(R.id.fuel_tax_id_input);
        verifyCodeInput = rootView.findViewById(R.id.transfer_verify_input);
        amountInput = rootView.findViewById(R.id.amount_input);
        noticeInput = rootView.findViewById(R.id.notice_no_input);
        deadlineInput = rootView.findViewById(R.id.last_date_input);
        deadlineButton = rootView.findViewById(R.id.deadline_button);

        submitButton.setOnClickListener(this);
        consentLink.setOnClickListener(this);
        deadlineButton.setOnClickListener(this);

        noticeInput.setOnTextUpdateListener(this);
        amountInput.setOnTextUpdateListener(this);
        deadlineInput.setOnTextUpdateListener(this);
        idInput.setOnTextUpdateListener(this);
        verifyCodeInput.setOnTextUpdateListener(this);

        // A new, empty object each time the view is created; the form fields and the server reply
        // fill it.
        paymentInfo = new PaymentInfo();

        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        noticeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        idInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        noticeInput.setDigits("[^0-9A-Z]");
        idInput.setDigits("[^0-9A-Z]");
        verifyCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onTextUpdate() {
        isFormValid();
    }

    public final void submitFuelTaxCheck() {
        // The request built from paymentInfo is encrypted first. A null result means no request
        // body, so an alert is shown and nothing is sent.
        final var json = AesCbcUtils.encryptObject(new ApiPost().new billCheckFuelTax(hostActivity, paymentInfo));
        if (json == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.text_alert_api_exception));
            return;
        }
        // The plain callback is wrapped in LoadingCallback and then in AuthRetryCallback, and both
        // wrappers get the host activity.
        ExtensionKt.buildApiService(hostActivity).billCheckFuelTax(json).enqueue(new AuthRetryCallback<>(getActivity(), false,
                new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody result = response.body();

                    if (result != null) {
                        // The body is read into a string once, then passed to
                        // handleBillingResponse and parsed into ResponseData.
                        String res_string = new String(result.bytes());
                        // The message carries what 63, which FuelTaxResultHandler maps back to
                        // this method when the message is dispatched.
                        Message message = handler.obtainMessage();
                        message.what = 63;
                        AppPrefs.handleBillingResponse(hostActivity, res_string, message);
                        ResponseData responseData = new Gson().fromJson(res_string, ResponseData.class);
                        responseData.getErrorCode();
                        responseData.getErrorMsg();
                        Objects.toString(responseData.getData());

                        // Only error code 2000 moves on; any other code opens nothing here.
                        if (responseData.getErrorCode() == 2000) {
                            // The reply data is converted to BillCheckFuelTaxInfo, and its request
                            // id and handling charge are copied into paymentInfo before the
                            // payment is put into args.
                            BillCheckFuelTaxInfo info = ResponseData.init(responseData.getData(), BillCheckFuelTaxInfo.class);
                            paymentInfo.setRequest_uuid(info.getRequest_uuid());
                            paymentInfo.setHandling_charge(info.getHandling_charge());
                            args.putParcelable("payment", paymentInfo);
                            final var intent = new Intent(hostActivity, AnyActivity.class).putExtras(args);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading or parsing, such as a body that is not
                    // ResponseData JSON, is only printed, and nothing is shown on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                t.toString();
            }
        })));
    }
}
