/*
 * Collects a notice number, an amount and a fee entry for a credit card fee payment, checks the
 * bill with the server, and opens the next screen on success. Fee entries arrive as fragment
 * arguments and are recast as BankInfo rows so the shared picker dialog can list them. Picking a
 * row fills paymentInfo and the notice-number hint. A text watcher and the text-update callback
 * recolour the pay button whenever any of the three inputs changes. Pressing pay copies the inputs
 * into paymentInfo and the shared bundle, then calls requestCreditCardBill, whose success path
 * adds the server's request id and handling charge before starting AnyActivity.
 */
package app.billpayment2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_check_credit_card.BillCheckCreditCardInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_fee_refId_list.FeeInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.EditTextView;
import galdenia.mtel.loyalty.widgets.dialog.BankSearchListener;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import java.util.Objects;

import java.util.ArrayList;

import base.BaseFragment;
import listener.BankPickListener;
import listener.TextUpdateListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardFeeFragment extends BaseFragment implements View.OnClickListener, BankPickListener, TextUpdateListener {
    public View rootView;
    public FragmentActivity activity;

    public TextView consentLink;
    public TextView helpLink;

    public EditTextView amountField;
    public EditTextView noticeNoField;
    public TextView payButton;

    public EditText bankNameInput;
    public View bankSelectButton;
    public BankSelectDialog bankDialog;
    /**
     * Created fresh in onCreateView and filled in steps: fee ref id and bank name from the picker,
     * notice number and amount on pay, request uuid and handling charge from the server reply.
     */
    public PaymentInfo paymentInfo;
    /**
     * Final and handed to the picker dialog by reference, so onCreateView clears and refills it
     * instead of replacing it.
     */
    public final ArrayList<BankInfo> bankList;
    /**
     * Starts empty, so the conversion loop in onCreateView does nothing when no arguments were
     * passed.
     */
    public ArrayList<FeeInfo> feeList;

    /**
     * Position of the last picked entry, used to scroll the picker back to it when it reopens.
     */
    public int selectedIndex = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment; a message with what 59
     * reruns requestCreditCardBill.
     */
    public final Handler handler;

    /**
     * Shared between onClick, which stores title and type, and the server reply, which adds
     * paymentInfo before the bundle becomes the intent extras.
     */
    public final Bundle bundle = new Bundle();

    public CreditCardFeeFragment() {
        bankList = new ArrayList<BankInfo>();
        feeList = new ArrayList<FeeInfo>();
        handler = new Handler(new ButtonStateCallback(this));
    }

    @Override
    public final void loadData() {
    }

    /**
     * Sends the request through the auth-retry and loading wrappers; paymentInfo must already hold
     * the fee ref id from the picker and the values set in onClick.
     */
    public final void requestCreditCardBill() {
        JsonObject request = AesCbcUtils.encryptObject(new ApiPost().new billCheckCreditCard(activity, paymentInfo.getFee_ref_id()));

        // A null result means encryption failed, so an alert is shown and no request goes out.
        if (request == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.encrypt_error));
        } else {
            ExtensionKt.buildApiService(activity).billCheckCreditCard(request)
                    .enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                        @Override
                        public final void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.toString();
                        }

                        @Override
                        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    // The body is read once into a string so it can be both handed
                                    // to the billing helper and parsed below.
                                    String result = new String(body.bytes());

                                    // The message targets this fragment's handler with what 59, so
                                    // if it is dispatched, ButtonStateCallback calls
                                    // requestCreditCardBill again.
                                    Message message = handler.obtainMessage();
                                    message.what = 59;
                                    AppPrefs.handleBillingResponse(activity, result, message);

                                    com.google.gson.Gson gson = new com.google.gson.Gson();
                                    ResponseData responseData = gson.fromJson(result, ResponseData.class);

                                    responseData.getErrorCode();
                                    responseData.getErrorMsg();
                                    Objects.toString(responseData.getData());

                                    // Only error code 2000 continues; any other code ends here
                                    // with no further action in this method.
                                    if (responseData.getErrorCode() == 2000) {

                                        // Converts the generic data field into the credit card
                                        // bill result type.
                                        BillCheckCreditCardInfo data = ResponseData.init(responseData.getData(), BillCheckCreditCardInfo.class);

                                        paymentInfo.setRequest_uuid(data.getRequest_uuid());
                                        paymentInfo.setHandling_charge(data.getHandling_charge());
                                        // The bundle already holds title and type from onClick, so
                                        // the next screen receives all three extras.
                                        bundle.putParcelable("payment", paymentInfo);
                                        startActivity(new android.content.Intent(activity, AnyActivity.class).putExtras(bundle));
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while reading or parsing, such as malformed JSON, is
                                // printed and nothing else happens, so the user stays on this
                                // screen.
                                e.printStackTrace();
                            }
                        }

                    })));
        }
    }

    /**
     * Changes only the background: the filled style when bank name, amount and notice number are
     * all non-empty, gray otherwise.
     */
    public final void updatePayButtonState() {
        boolean allFieldsFilled = !bankNameInput.getText().toString().isEmpty() && !amountField.getContent().isEmpty() && !noticeNoField.getContent().isEmpty();
        payButton.setBackgroundResource(allFieldsFilled ? R.drawable.bg_round_corner_dodgerblue_diable : R.drawable.bg_round_corner_gray);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_pay:
                // The inputs and the bundle's title and type are set before the request because
                // its success path reads both.
                paymentInfo.setNotice_no(noticeNoField.getContent());
                paymentInfo.setTxn_amount(amountField.getContent());
                bundle.putString("title", "信用卡費");
                bundle.putInt("type", 70);

                requestCreditCardBill();
                return;
            case R.id.button_bank_select:
                // Built once and cached; later clicks only refresh its title, highlighted name and
                // scroll position.
                if (bankDialog == null) {
                    // Dialog listing the fee entries instead of the bank codes
                    BankSelectDialog dialog = new BankSelectDialog(activity, false);
                    dialog.allBanks = new ArrayList<>();
                    // This list is attached before bindViews and filled afterwards with a copy of
                    // bankList, then the adapter is told to redraw.
                    ArrayList<BankInfo> filteredList = new ArrayList<>();
                    dialog.displayedBanks = filteredList;
                    dialog.showAll = true;
                    dialog.scrollPosition = 0;
                    dialog.inflateLayout(R.layout.dialog_bank_select);
                    dialog.context = activity;
                    dialog.listener = this;
                    dialog.setDialogSize(CommonUtils.getScreenWidth(activity), CommonUtils.getScreenHeight(activity));
                    dialog.bindViews();
                    dialog.searchView.setOnQueryTextListener(new BankSearchListener(dialog));
                    dialog.searchButton.setOnClickListener(dialog);
                    dialog.allBanks = bankList;
                    dialog.bankAdapter.allBanks = bankList;
                    filteredList.clear();
                    filteredList.addAll(bankList);
                    dialog.bankAdapter.notifyDataSetChanged();
                    bankDialog = dialog;
                }
                bankDialog.resetTitle();
                // Highlights the row whose name matches the current text and scrolls to the last
                // picked position.
                bankDialog.bankAdapter.selectedName = bankNameInput.getText().toString();
                bankDialog.scrollPosition = selectedIndex;
                bankDialog.show();
                return;

            case R.id.tv_bills_consent:
                startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent")));
                return;
            case R.id.tv_notice_help:
                startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://ebill.ba.org.tw/Home/HtmlView/LIMIT")));
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill_payment_credit_card, container, false);
        // Recreated with each view, so values picked in an earlier view are not carried over.
        paymentInfo = new PaymentInfo();
        activity = getActivity();

        noticeNoField = rootView.findViewById(R.id.et_notice_no);
        amountField = rootView.findViewById(R.id.et_amount);
        payButton = rootView.findViewById(R.id.button_pay);
        bankNameInput = rootView.findViewById(R.id.edit_text_bank_name);
        bankSelectButton = rootView.findViewById(R.id.button_bank_select);
        consentLink = rootView.findViewById(R.id.tv_bills_consent);
        helpLink = rootView.findViewById(R.id.tv_notice_help);

        payButton.setOnClickListener(this);
        bankSelectButton.setOnClickListener(this);
        consentLink.setOnClickListener(this);
        helpLink.setOnClickListener(this);

        noticeNoField.setOnTextUpdateListener(this);
        amountField.setOnTextUpdateListener(this);

        // Bank name edits go through FeeFieldWatcher, while the other two fields use the
        // text-update callback; both end in updatePayButtonState.
        bankNameInput.addTextChangedListener(new FeeFieldWatcher(this));

        // Without arguments the host activity is finished, but this method still completes using
        // the empty feeList from the constructor.
        if (getArguments() != null) {
            feeList = getArguments().getParcelableArrayList("payment_fee");

        } else {
            requireActivity().finish();
        }
        bankList.clear();
        // Each fee entry becomes one picker row: the name stays the name, the fee ref id becomes
        // the code and the notice-number description becomes the description; three fee entries
        // give three rows in the same order.
        for (FeeInfo feeInfo : feeList) {
            feeInfo.getName();
            BankInfo bankInfo = new BankInfo();
            bankInfo.setName(feeInfo.getName());
            bankInfo.setCode(feeInfo.getFee_ref_id());
            bankInfo.setDescription(feeInfo.getNotice_no_desc());
            bankList.add(bankInfo);
        }

        // Both fields accept digits only.
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        noticeNoField.setInputType(InputType.TYPE_CLASS_NUMBER);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks the fragment as resumed after the superclass call.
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
        paymentInfo.setFee_ref_id(bankInfo.getCode());
        paymentInfo.setCredit_card_bank_name(bankInfo.getName());
        noticeNoField.setDescription(bankInfo.getDescription());
        bankNameInput.setText(bankInfo.getName());
    }
}
