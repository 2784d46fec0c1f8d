/*
 * Collects a vehicle number in two parts and an ID number, checks them, and queries the eTag bill
 * through an encrypted API call. Every edit of the three inputs runs validateInput, which recolors
 * the query button and writes the joined vehicle number and the ID into the shared paymentInfo.
 * Tapping the button validates again, checks the ID format and calls queryBill, which encrypts
 * paymentInfo and posts it. On success code 2000, the response fields are copied back into
 * paymentInfo, which is parcelled into the extras bundle to start AnyActivity. A handler message
 * built during the response can run queryBill again.
 */
package app.etag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PaymentInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_e_tag.BillQueryETagInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.EditTextView;

import base.BaseFragment;
import listener.TextUpdateListener;

import java.util.Objects;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ETagBillFragment extends BaseFragment implements View.OnClickListener, TextUpdateListener {
    /**
     * Cached from getActivity in onCreateView and used as the Context for the API service, the
     * alert and the intents.
     */
    public FragmentActivity activity;
    public EditText plateSuffixInput;
    public EditText platePrefixInput;
    public TextView consentLink;
    public EditTextView idnInput;
    /**
     * Shared request and response object, created fresh in each onCreateView: validateInput fills
     * car_no and idn_ban, queryBill sends it, and onResponse overwrites it with the server's
     * values.
     */
    public PaymentInfo paymentInfo;
    public TextView queryButton;
    public View rootView;

    /**
     * One bundle is reused by every successful response, so a repeat query overwrites the same
     * payment, type and title keys instead of starting empty.
     */
    public final Bundle extras = new Bundle();
    /**
     * Messages with what 65 sent to this handler reach ETagBillHandler, which calls queryBill
     * again.
     */
    public final Handler handler = new Handler(new ETagBillHandler(this));


    @Override
    public void loadData() {

    }

    @Override
    public void onTextUpdate() {
        validateInput();
    }

    /**
     * Returns true only when both plate parts and the ID are non-empty, and switches the query
     * button background between two drawables to match. It checks no formats; onClick checks the
     * ID format.
     */
    public boolean validateInput()
    {
        boolean check = !platePrefixInput.getText().toString().isEmpty() && !plateSuffixInput.getText().toString().isEmpty() && !idnInput.getContent().isEmpty();
        if (check) {
            // Joins the parts with a hyphen, e.g. prefix ABC and suffix 1234 give ABC-1234.
            paymentInfo.setCar_no(platePrefixInput.getText()+"-"+plateSuffixInput.getText());
            paymentInfo.setIdn_ban(idnInput.getContent());
            queryButton.setBackgroundResource(R.drawable.shape_bg_sky_blue_radius23);
            return true;

        } else
        {
            // An incomplete form leaves the car_no and idn_ban stored earlier untouched in
            // paymentInfo.
            queryButton.setBackgroundResource(R.drawable.shape_bg_gray_radius23);
            return false;

        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.etag_consent_link)
        {

            // Opens the consent page through ACTION_VIEW, so whichever app handles web links shows
            // it.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent")));
        } else if (id == R.id.next_btn)
        {
            // validate field
            if (validateInput())
            {
                boolean result = false;
                String idn = idnInput.getContent();

                // Only ten-character IDs go on to the pattern; any other length shows a format
                // error, result stays false, and no query is sent.
                if (idn.length() == 10)
                {
                    // Up to two capitals, then digits, ten characters in all: A123456789 (one
                    // letter, nine digits), AB12345678 and 1234567890 all match, because the
                    // letter count may be zero.
                    Pattern pattern = Pattern.compile("[A-Z]{0,2}[0-9]{8,10}");
                    Matcher matcher = pattern.matcher(idn);
                    if (!matcher.matches()) {
                        idnInput.setErrorMessage("請輸入正確身分證格式");
                    }
                    // Calling matches() again repeats the full match, so result equals the outcome
                    // checked just above.
                    result = matcher.matches();
                } else
                {
                    idnInput.setErrorMessage("請輸入正確格式");
                }
                if (result) {
                    queryBill();
                }
            }
        }
    }

    /**
     * Needs paymentInfo to already hold car_no and idn_ban from validateInput. The request object
     * is built from the activity and paymentInfo and encrypted to a JsonObject; a null result
     * shows a server error alert and sends nothing.
     */
    public void queryBill() {
        JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new billQueryETag(activity, paymentInfo));
        if (params == null) {
            AppPrefs.showAlertDialog(this.activity, getString(R.string.server_error));
            return;
        }
        // The plain Callback below is wrapped in a LoadingCallback, and that in turn in an
        // AuthRetryCallback, before the call is enqueued.
        ExtensionKt.buildApiService(this.activity).billQueryETag(params).enqueue(
                new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(this.getActivity(), new Callback<ResponseBody>() {


                    @Override
                    public void onFailure( Call<ResponseBody>  call, Throwable t) {
                        t.toString();
                    }

                    @Override
                    public void onResponse( Call<ResponseBody>  call,  Response<ResponseBody> response) {
                        Bundle bundle = extras;

                        try {
                            ResponseBody body = response.body();
                            if (body != null)
                            {
                                // An OkHttp ResponseBody can be read only once, so it is read a
                                // single time into a string that both calls below reuse.
                                byte[] bytes = body.bytes();
                                String json = new String(bytes);
                                // A message tagged 65 is handed to AppPrefs.handleBillingResponse
                                // together with the raw JSON; if it is later sent through handler,
                                // ETagBillHandler calls queryBill again.
                                Message q = handler.obtainMessage();
                                q.what = 65;
                                AppPrefs.handleBillingResponse(activity, json, q);
                                Gson gson = new Gson();
                                // The JSON is parsed into the generic ResponseData envelope. Only
                                // error code 2000 goes on; any other code leaves paymentInfo and
                                // the screen unchanged here.
                                ResponseData data = gson.fromJson(json, ResponseData.class);

                                data.getErrorCode();
                                data.getErrorMsg();
                                Objects.toString(data.getData());
                                if (data.getErrorCode() == 2000) {
                                    // The payload is converted to the bill info type; its
                                    // request_uuid, handling charge, vehicle number, ID, current
                                    // amount and recharge bounds replace the values held in
                                    // paymentInfo.
                                    final BillQueryETagInfo billQueryETagipocinstance = ResponseData.init(data.getData(), BillQueryETagInfo.class);
                                    paymentInfo.setRequest_uuid(billQueryETagipocinstance.getRequest_uuid());
                                    // This local is an alias of the same field object, not a copy,
                                    // so writes through either name land in one PaymentInfo.
                                    PaymentInfo paymentInfo = ETagBillFragment.this.paymentInfo;
                                    paymentInfo.setHandling_charge(billQueryETagipocinstance.getHandling_charge());
                                    ETagBillFragment.this.paymentInfo.setCar_no(billQueryETagipocinstance.getCar_no());
                                    ETagBillFragment.this.paymentInfo.setIdn_ban(billQueryETagipocinstance.getIdn_ban());
                                    ETagBillFragment.this.paymentInfo.setAmt_now(billQueryETagipocinstance.getAmt_now());
                                    ETagBillFragment.this.paymentInfo.setRecharge_upperbound(billQueryETagipocinstance.getRecharge_upperbound());
                                    ETagBillFragment.this.paymentInfo.setRecharge_lowerbound(billQueryETagipocinstance.getRecharge_lowerbound());

                                    // The updated paymentInfo is sent to AnyActivity as a parcel
                                    // under payment, together with type 82 and the eTag title.
                                    bundle.putParcelable("payment", paymentInfo);
                                    bundle.putInt("type", 82);
                                    bundle.putString("title", "eTag儲值");
                                    ETagBillFragment.this.startActivity(new Intent(ETagBillFragment.this.activity, AnyActivity.class).putExtras(bundle));
                                }
                            }
                        } catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }
                    }
                })));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Each view creation rebuilds all state: a new paymentInfo, fresh view references and new
        // listeners. Both plate fields get watchers that filter characters and then validate; the
        // ID field reports through onTextUpdate.
        this.rootView = inflater.inflate(R.layout.fragment_etag_bill, container, false);
        this.activity = this.getActivity();
        paymentInfo = new PaymentInfo();
        queryButton = rootView.findViewById(R.id.next_btn);
        plateSuffixInput = rootView.findViewById(R.id.plate_no_suffix);
        platePrefixInput = rootView.findViewById(R.id.plate_no_prefix);
        consentLink = rootView.findViewById(R.id.etag_consent_link);
        idnInput = rootView.findViewById(R.id.identity_no);
        queryButton.setOnClickListener(this);
        consentLink.setOnClickListener(this);
        idnInput.setOnTextUpdateListener(this);
        plateSuffixInput.addTextChangedListener(new PlateSuffixWatcher(this));
        platePrefixInput.addTextChangedListener(new PlatePrefixWatcher(this));
        // The ID keyboard forces capital letters, in line with the capitals-only pattern that
        // onClick checks.
        idnInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        idnInput.setDigits("[^0-9A-Z]");
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
    }
}
