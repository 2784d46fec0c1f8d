/*
 * Joins four EditTextView parts into waterNo and sends it, encrypted, as a bill query. Inner
 * listeners upper-case the input, move focus forward once a part is full and move it back on
 * backspace in an empty part. validateInputs keeps the submit background and waterNo current after
 * each edit. On error code 2000 the bill fields are copied into paymentInfo and AnyActivity opens
 * with type 85. The handler lets a message with what 67 rerun queryBill.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_taipei_water.BillQueryTaipeiWaterInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.EditTextView;

import java.util.Objects;

import listener.TextUpdateListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterBillQueryFragment extends BaseFragment implements View.OnClickListener, TextUpdateListener {
    public FragmentActivity activity;
    public PaymentInfo paymentInfo;
    public TextView submitButton;
    public TextView consentLink;
    public EditTextView firstPart;
    public EditTextView secondPart;
    public EditTextView thirdPart;
    public EditTextView fourthPart;
    public View rootView;

    /**
     * Concatenation of the four parts, rewritten only when all are non-empty; otherwise it keeps
     * its previous value.
     */
    public String waterNo = "";
    /**
     * Bound to the looper of the thread that constructs the fragment; its callback reruns
     * queryBill for what 67.
     */
    public final Handler handler = new Handler(new UpdateHandlerCallback(this));

    /**
     * Flags the given part with an error unless it holds exactly length characters; empty content
     * always fails, even for length 0.
     */
    public static boolean validateLength(EditTextView part, int length) {
        boolean isValid = !part.getContent().isEmpty() && part.getContent().length() == length;
        if (!isValid) {
            part.setErrorMessage("錯誤");
        }
        return isValid;
    }

    @Override
    public final void initData() {
    }

    /**
     * The request is built from waterNo, so validateInputs must have run first. A null from the
     * encryption step means no request is sent and a server error alert is shown.
     */
    public final void queryBill() {
        JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new billQueryTaipeiWater(activity, waterNo));
        if (params == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.server_error));
            return;
        }
        ExtensionKt.buildApiService(activity).billQueryTaipeiWater(params)
                .enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                    @Override
                    public final void onFailure(Call<ResponseBody> call, Throwable th) {
                        th.toString();
                    }

                    @Override
                    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // The body is read in full and decoded with the platform default
                                // charset; if bytes() throws, control goes to the catch below.
                                String responseString = new String(body.bytes());
                                // A message with what 67 goes to handleBillingResponse before any
                                // error check. If it reaches handler, UpdateHandlerCallback calls
                                // queryBill again.
                                Message msg = handler.obtainMessage();
                                msg.what = 67;
                                AppPrefs.handleBillingResponse(activity, responseString, msg);
                                Gson gson = new Gson();
                                ResponseData result = gson.fromJson(responseString, ResponseData.class);
                                result.getErrorCode();
                                result.getErrorMsg();
                                Objects.toString(result.getData());
                                // Any error code other than 2000 stops here with no further
                                // handling in this method.
                                if (result.getErrorCode() != 2000) return;
                                // The data part is converted to the bill type and each field
                                // copied into paymentInfo. The amount becomes a string, so 350 is
                                // stored as "350". waterNo is read now, at response time.
                                BillQueryTaipeiWaterInfo billData = ResponseData.init(result.getData(), BillQueryTaipeiWaterInfo.class);
                                paymentInfo.setRequest_uuid(billData.getRequest_uuid());
                                paymentInfo.setNotice_no(billData.getNotice_no());
                                paymentInfo.setTxn_amount(String.valueOf(billData.getTxn_amount()));
                                paymentInfo.setMeterreading_date(billData.getMeterreading_date());
                                paymentInfo.setPayment_deadline(billData.getPayment_deadline());
                                paymentInfo.setHandling_charge(billData.getHandling_charge());
                                paymentInfo.setWater_no(waterNo);

                                // The next screen gets type 85 and paymentInfo under the payment
                                // key, the same key PaymentDetailFragment reads from its
                                // arguments.
                                Bundle extras = new Bundle();
                                extras.putString("title", "台北市自來水費");
                                extras.putInt("type", 85);
                                extras.putParcelable("payment", paymentInfo);
                                startActivity(new Intent(activity, AnyActivity.class).putExtras(extras));
                            }
                        } catch (Exception e) {
                            // Read or parse failures are logged and an alert is shown.
                            e.printStackTrace();
                            AppPrefs.showAlertDialog(activity, getString(R.string.server_error));
                        }
                    }
                })));
    }

    public final boolean validateInputs() {
        // Runs after every edit of the first three parts and, through onTextUpdate, of the fourth,
        // so the background tracks the inputs live.
        if (firstPart.getContent().isEmpty() || secondPart.getContent().isEmpty()
                || thirdPart.getContent().isEmpty() || fourthPart.getContent().isEmpty()) {
            submitButton.setBackgroundResource(R.drawable.shape_bg_gray_radius23);
            return false;
        } else {
            // Example: parts A, 12, 345678 and 9 give waterNo A123456789.
            waterNo = firstPart.getContent() + secondPart.getContent() + thirdPart.getContent() + fourthPart.getContent();
            submitButton.setBackgroundResource(R.drawable.shape_bg_sky_blue_radius23);
            return true;
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // Non-short-circuit & makes every check run, so each part with a wrong length shows
            // its own error at once. Lengths 1, 2, 6 and 1 give a 10-character number.
            if (validateInputs() & validateLength(firstPart, 1) & validateLength(secondPart, 2)
                    & validateLength(thirdPart, 6) & validateLength(fourthPart, 1)) {
                queryBill();
            }
        } else if (id == R.id.tv_link_consent) {
            // Opens the consent page in whatever app handles VIEW intents for that address.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent")));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_water_bill_query, container, false);
        activity = getActivity();
        // A fresh PaymentInfo is made per view creation; queryBill fills it before it is passed
        // on.
        paymentInfo = new PaymentInfo();

        submitButton = rootView.findViewById(R.id.btn_confirm);
        consentLink = rootView.findViewById(R.id.tv_link_consent);
        firstPart = rootView.findViewById(R.id.et_1);
        secondPart = rootView.findViewById(R.id.et_2);
        thirdPart = rootView.findViewById(R.id.et_3);
        fourthPart = rootView.findViewById(R.id.et_4);

        submitButton.setOnClickListener(this);
        consentLink.setOnClickListener(this);

        EditText firstInput = firstPart.getEditText();
        EditText secondInput = secondPart.getEditText();
        EditText thirdInput = thirdPart.getEditText();
        EditText fourthInput = fourthPart.getEditText();

        // Selecting all on focus lets typing overwrite a refocused part.
        firstInput.setSelectAllOnFocus(true);
        secondInput.setSelectAllOnFocus(true);
        thirdInput.setSelectAllOnFocus(true);
        fourthInput.setSelectAllOnFocus(true);

        // Backspace chains run from each part to the one before it; the first part has none.
        secondInput.setOnKeyListener(new BackspaceKeyListener(secondInput, firstInput));
        thirdInput.setOnKeyListener(new BackspaceKeyListener(thirdInput, secondInput));
        fourthInput.setOnKeyListener(new BackspaceKeyListener(fourthInput, thirdInput));

        // Forward chains use the expected lengths 1, 2 and 6. The fourth part has no watcher and
        // reports through onTextUpdate instead.
        firstInput.addTextChangedListener(new UpperCaseAdvanceWatcher(firstInput, secondInput, 1));
        secondInput.addTextChangedListener(new UpperCaseAdvanceWatcher(secondInput, thirdInput, 2));
        thirdInput.addTextChangedListener(new UpperCaseAdvanceWatcher(thirdInput, fourthInput, 6));

        fourthPart.setOnTextUpdateListener(this);

        // Only the first part takes text input shown in capitals; the other three take numeric
        // input.
        firstPart.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        secondPart.setInputType(InputType.TYPE_CLASS_NUMBER);
        thirdPart.setInputType(InputType.TYPE_CLASS_NUMBER);
        fourthPart.setInputType(InputType.TYPE_CLASS_NUMBER);
        firstPart.setDigits("[^0-9A-Za-z]");

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onTextUpdate() {
        validateInputs();
    }

    //--------Custom Class--------//
    // Moves focus back to the previous field when backspace is pressed on an empty field
    public final class BackspaceKeyListener implements View.OnKeyListener {
        public final EditText previousInput;
        public final EditText currentInput;

        public BackspaceKeyListener(EditText currentInput, EditText previousInput) {
            this.previousInput = previousInput;
            this.currentInput = currentInput;
        }

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only a key-down DEL on an already empty field moves focus. Returning false leaves
            // the event unconsumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentInput.getText().length() == 0) {
                this.previousInput.requestFocus();
            }
            return false;
        }
    }

    // Forces upper case and moves focus on once the field holds enough characters
    public final class UpperCaseAdvanceWatcher implements TextWatcher {
        public final EditText focusTarget;
        public final EditText watchedInput;
        /**
         * Character count at which focus moves to focusTarget.
         */
        public final int maxLength;

        public UpperCaseAdvanceWatcher(EditText watchedInput, EditText focusTarget, int maxLength) {
            this.focusTarget = focusTarget;
            this.watchedInput = watchedInput;
            this.maxLength = maxLength;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Each edit refreshes waterNo and the submit background.
            validateInputs();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Lower-case input is replaced by its upper-case form. That setText fires this method
            // again, and only on that pass, when the text already matches, can focus advance.
            // Typing a in the first part becomes A, and since 1 reaches maxLength 1, focus moves
            // to the second part.
            if (!watchedInput.getText().toString().equals(s.toString().toUpperCase())) {
                watchedInput.setText(s.toString().toUpperCase());
            } else if (watchedInput.getText().length() >= maxLength) {
                focusTarget.requestFocus();
            }
        }
    }
}
