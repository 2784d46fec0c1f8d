/*
 * Collects a phone number, an ID or tax number and a carrier, then queries the phone bill. The
 * carrier spinner is built from the FeeInfo list passed under "payment_fee", and picking an entry
 * stores its name and fee_ref_id in paymentInfo. validateForm copies both text fields into
 * paymentInfo whenever all three inputs are filled. On confirm the inputs are checked against
 * format patterns, and only then does queryPhoneBill send the encrypted request. On error code
 * 2000 with a non-empty bill list, it opens AnyActivity with the payment and the bills.
 */
package app.bill.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_phone.BillQueryPhoneInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_fee_refId_list.FeeInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.MessageHandlerCallback;

import base.BaseFragment;
import listener.TextUpdateListener;

import java.util.Objects;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneBillFragment extends BaseFragment implements View.OnClickListener, TextUpdateListener, AdapterView.OnItemSelectedListener {

    public FragmentActivity activity;
    public PaymentInfo paymentInfo;
    /**
     * Starts empty and is replaced from arguments; its order matches the spinner items, so a
     * spinner position indexes straight into it.
     */
    public ArrayList<FeeInfo> feeList = new ArrayList<>();
    public EditTextView phoneField, idnField;
    public View rootView;
    public SmartMaterialSpinner carrierSpinner;
    public TextView confirmButton, consentLink;

    @Override
    public void loadData() {

    }

    /**
     * Sends fee_ref_id, phone_number and phone_idn_ban from paymentInfo, so it relies on
     * onItemSelected and validateForm having filled them; onClick calls validateForm just before
     * this.
     */
    public final void queryPhoneBill() {
        ApiPost ap = new ApiPost();
        ApiPost.billQueryPhone paramsRaw = ap.new billQueryPhone(activity, paymentInfo.getFee_ref_id(), paymentInfo.getPhone_number(), paymentInfo.getPhone_idn_ban());
        JsonObject params = AesCbcUtils.encryptObject(paramsRaw);
        // Encryption failure yields null: only an alert is shown and no request is made.
        if (params == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.encrypt_fail));
            return;
        }

        ExtensionKt.buildApiService(activity)
                .billQueryPhone(params)
                .enqueue(new AuthRetryCallback<>(
                        getActivity(),
                        false,
                        new LoadingCallback<>(
                                getActivity(),
                                new Callback<ResponseBody>() {
                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // A failure gets no further handling in this callback.
                                        t.toString();
                                    }

                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> data) {
                                        try {
                                            final ResponseBody it = data.body();
                                            if (it != null) {
                                                // Read with the platform default charset, UTF-8 on
                                                // Android; the JSON and a message tagged 58 go to
                                                // AppPrefs.handleBillingResponse before the code is
                                                // checked here.
                                                final String json = new String(it.bytes());
                                                final Message message = handler.obtainMessage();
                                                message.what = 58;
                                                AppPrefs.handleBillingResponse(activity, json, message);

                                                Gson gson = new Gson();
                                                ResponseData rs = gson.fromJson(json, ResponseData.class);
                                                int errorCode = rs.getErrorCode();
                                                rs.getErrorMsg();
                                                Objects.toString(rs.getData());

                                                // On code 2000 the returned request_uuid and
                                                // handling_charge are stored in paymentInfo, so the
                                                // next screen receives them with the payment.
                                                if (errorCode == 2000) {
                                                    BillQueryPhoneInfo billQueryPhoneInfo = ResponseData.init(rs.getData(), BillQueryPhoneInfo.class);
                                                    paymentInfo.setRequest_uuid(billQueryPhoneInfo.getRequest_uuid());
                                                    paymentInfo.setHandling_charge(billQueryPhoneInfo.getHandling_charge());
                                                    // An empty bill list opens nothing; otherwise
                                                    // AnyActivity gets the title, type 78, the payment
                                                    // and the bill list.
                                                    if (billQueryPhoneInfo.getBill_list().size() > 0) {
                                                        final Bundle bundle = new Bundle();
                                                        bundle.putString("title", "電信費");
                                                        bundle.putInt("type", 78);
                                                        bundle.putParcelable("payment", paymentInfo);
                                                        bundle.putParcelableArrayList("payment_phone_fee", billQueryPhoneInfo.getBill_list());
                                                        startActivity(new Intent(activity, AnyActivity.class).putExtras(bundle));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Errors from reading the body or from parsing are
                                            // only printed.
                                            e.printStackTrace();
                                        }
                                    }
                                })));
    }

    /**
     * Source of the message that queryPhoneBill tags 58; its messages are handled by
     * MessageHandlerCallback.
     */
    public final Handler handler = new Handler(new MessageHandlerCallback(this, 1));

    @Override
    public void onTextUpdate() {
        validateForm();
    }

    /**
     * Returns true only when both text fields are non-empty and a carrier name is set, and only
     * then copies phone and ID into paymentInfo and shows the enabled style. It only restyles the
     * button, so taps still reach onClick.
     */
    public final boolean validateForm() {
        boolean phone, id;
        phone = !phoneField.getContent().isEmpty();
        id = !idnField.getContent().isEmpty();

        if (phone && id && !paymentInfo.getCarrier_name().isEmpty()) {
            paymentInfo.setPhone_number(phoneField.getContent());
            paymentInfo.setPhone_idn_ban(idnField.getContent());
            confirmButton.setBackgroundResource(R.drawable.button_green_corner_enable);
            return true;
        }
        confirmButton.setBackgroundResource(R.drawable.button_green_corner_disable);
        return false;
    }

    /**
     * Confirm runs validateForm again, then checks the ID field by length and the phone field by
     * pattern, setting an error message on each field that fails. A tap on the consent view opens
     * its URI through ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            boolean form, lprock, phone;
            form = validateForm();

            String idnContent = idnField.getContent();
            // A 10-character ID must be at most two capital letters followed by digits, so
            // A123456789 and AB12345678 pass while ABC1234567 fails.
            if (idnContent.length() == 10) {
                Pattern patternLprock = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}");
                Matcher matcherLprock = patternLprock.matcher(idnContent);
                lprock = matcherLprock.matches();
                if (!lprock) idnField.setErrorMessage("請輸入正確身分證格式");
            } else if (idnContent.length() == 8) {
                Pattern patternBan8 = Pattern.compile("[0-9]{8}");
                Matcher matcherBan8 = patternBan8.matcher(idnContent);
                lprock = matcherBan8.matches();
                if (!lprock) idnField.setErrorMessage("請輸入正確統編格式");
            } else {
                lprock = false;
                idnField.setErrorMessage("請輸入正確格式");
            }

            // idn also requires form, so an empty field or a missing carrier blocks the query even
            // when the ID pattern matches.
            boolean idn = form & lprock;

            // The phone number must be 9 or 10 digits only, so 123456789 passes and 12345678
            // fails.
            Pattern patternPhone = Pattern.compile("[0-9]{9,10}");
            Matcher matcherPhone = patternPhone.matcher(phoneField.getContent());

            if (phoneField.getContent().isEmpty() || !matcherPhone.matches()) {
                phone = false;
                phoneField.setErrorMessage("請輸入正確格式");
            } else
                phone = true;

            // Both flags are computed before this point, so every failing field shows its error in
            // a single tap.
            if (idn & phone) {
                queryPhoneBill();
            }
        } else if (id == R.id.link_consent) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_phone, container, false);
        activity = getActivity();

        // A fresh PaymentInfo for each view; the spinner and the text fields fill it in.
        paymentInfo = new PaymentInfo();

        confirmButton = rootView.findViewById(R.id.confirm);
        idnField = rootView.findViewById(R.id.phone_idn_input);
        phoneField = rootView.findViewById(R.id.phone_input);
        carrierSpinner = rootView.findViewById(R.id.carrier_spinner);
        consentLink = rootView.findViewById(R.id.link_consent);

        confirmButton.setOnClickListener(this);
        phoneField.setOnTextUpdateListener(this);
        idnField.setOnTextUpdateListener(this);
        carrierSpinner.setOnItemSelectedListener(this);
        consentLink.setOnClickListener(this);

        // Without arguments the activity is asked to finish, but this method continues and builds
        // the spinner from the initial empty list.
        if (this.getArguments() != null) {
            feeList = getArguments().getParcelableArrayList("payment_fee");
        } else {
            requireActivity().finish();
        }

        String[] carrierItems = new String[feeList.size()];
        for (int i = 0; i < feeList.size(); i++) {
            FeeInfo feeInfo = feeList.get(i);
            carrierItems[i] = feeInfo.getName();
        }

        // Spinner items are the FeeInfo names in list order, which onItemSelected relies on.
        ArrayAdapter<String> adapter = new ArrayAdapter(activity,
                android.R.layout.simple_spinner_dropdown_item, carrierItems);
        carrierSpinner.setAdapter(adapter);

        // Phone input uses the phone keyboard, and the ID field capitalizes letters to suit the
        // uppercase-only ID pattern.
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        idnField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        idnField.setDigits("[^0-9A-Z]");
        return rootView;
    }

    /**
     * Stores the chosen carrier's display name and fee_ref_id, then refreshes the form state; the
     * FeeInfo is looked up by position before the spinner id is checked.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int parentID = parent.getId();
        FeeInfo feeInfo = feeList.get(position);
        String str = parent.getItemAtPosition(position).toString();

        if (parentID == R.id.carrier_spinner) {
            feeInfo.getFee_ref_id();
            paymentInfo.setCarrier_name(str);
            paymentInfo.setFee_ref_id(feeInfo.getFee_ref_id());
            validateForm();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
