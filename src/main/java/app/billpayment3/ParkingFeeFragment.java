/*
 * Collects a plate number, vehicle type and fee category for a parking fee payment, then asks the
 * server for matching bills and opens them in a new screen. The two spinners and the two plate
 * watchers each call validateForm, which writes the car number into the shared PaymentInfo and
 * recolours the submit button. The submit click validates again, fills extras and calls
 * queryParkingFee, which sends an encrypted request and, on error code 2000 with bills, starts
 * AnyActivity with extras plus the bills. onCreateView must run first, because it creates payment
 * and the views every other method uses.
 */
package app.billpayment3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_parking_fee.BillQueryParkingFeeInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_fee_refId_list.FeeInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.Objects;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParkingFeeFragment extends base.BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

  public View rootView;
  public FragmentActivity activity;

  public EditText platePrefixField;
  public EditText plateSuffixField;
  public TextView submitButton;
  public TextView consentLink;

  /**
   * onItemSelected stores vehicle_type 1 for an item equal to the first label and 2 for any other
   * item.
   */
  public final String[] vehicleTypes = {"汽車", "機車"};

  public SmartMaterialSpinner vehicleSpinner;
  public SmartMaterialSpinner feeSpinner;

  /**
   * Shared request state: created in onCreateView, filled by spinner selections and validateForm,
   * then read by queryParkingFee and put into extras.
   */
  public PaymentInfo payment;
  /**
   * Fee categories from the fragment arguments, in the same order as the fee spinner's items, so a
   * spinner position indexes this list directly.
   */
  public ArrayList<FeeInfo> feeList = new ArrayList<>();

  /**
   * One bundle is reused for every submit, so each key is overwritten on the next submit rather
   * than cleared; queryParkingFee adds the bill list to it.
   */
  public final Bundle extras = new Bundle();

  /**
   * The message coded 56 that queryParkingFee passes to AppPrefs.handleBillingResponse targets
   * this handler, so if it is sent, FeeRefreshCallback runs the query again.
   */
  public final Handler handler = new Handler(new FeeRefreshCallback(this));

  @Override
  public final void loadData() {

  }

  /**
   * Queries the parking fee bills and opens them when any exist.
   */
  public final void queryParkingFee() {

    // Builds the request from payment's fee reference, vehicle type and car number, which the
    // spinners and validateForm must have set, and encrypts it before sending.
    JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new billQueryParkingFee(activity, payment.getFee_ref_id(), payment.getVehicle_type(), payment.getCar_no()));

    // A null encrypted body shows a server error dialog and nothing is sent.
    if (jsonParams == null) {
      AppPrefs.showAlertDialog(activity, getString(R.string.server_error));
    } else {

      // The plain Retrofit callback is wrapped in LoadingCallback and then AuthRetryCallback;
      // results reach the inner onResponse or onFailure.
      ExtensionKt.buildApiService(activity).billQueryParkingFee(jsonParams).enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // Writes into the shared extras, so the launched screen also gets the title, type and
          // payment that onClick put there.
          Bundle bundle = extras;
          try {
            if (response.body() != null) {
              // The body is read into one string, which is then given both to the billing handler
              // and to Gson.
              String body = new String(response.body().bytes());
              Message message = handler.obtainMessage();
              message.what = 56;
              AppPrefs.handleBillingResponse(activity, body, message);
              ResponseData responseData = new Gson().fromJson(body, ResponseData.class);
              responseData.getErrorCode();
              responseData.getErrorMsg();
              Objects.toString(responseData.getData());

              // Only error code 2000 counts as success; any other code leaves payment unchanged
              // and opens nothing.
              if (responseData.getErrorCode() == 2000) {
                BillQueryParkingFeeInfo billQueryParkingFeeInfo = ResponseData.init(responseData.getData(), BillQueryParkingFeeInfo.class);
                // Keeps this query's request UUID and handling charge on payment for the following
                // steps.
                payment.setRequest_uuid(billQueryParkingFeeInfo.getRequest_uuid());
                payment.setHandling_charge(billQueryParkingFeeInfo.getHandling_charge());

                // An empty bill list opens no screen and shows nothing.
                if (billQueryParkingFeeInfo.getBill_list().size() > 0) {
                  bundle.putParcelableArrayList("payment_parking_fee", billQueryParkingFeeInfo.getBill_list());
                  Intent intent = new Intent(activity, AnyActivity.class).putExtras(bundle);
                  startActivity(intent);
                }
              }
            }
          } catch (Exception e) {
            // Read or parse failures, including a body Gson cannot map, are only printed.
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          t.toString();
        }
      })));
    }
  }

  /**
   * Checks the plate fields and vehicle type, stores the car number and updates the submit button.
   *
   * @return result of validation.
   */
  public final boolean validateForm() {
    boolean result = false;
    // Requires both plate parts to be non-empty and a vehicle type above 0, which stays 0 until the
    // vehicle spinner reports a selection. car_no is written only on success, so an older value
    // stays when the form turns invalid.
    if (!platePrefixField.getText().toString().isEmpty() && !plateSuffixField.getText().toString().isEmpty() && payment.getVehicle_type() > 0) {
      result = true;
      payment.setCar_no(platePrefixField.getText() + "-" + plateSuffixField.getText());
    }
    int drawable = result ? R.drawable.shape_bg_sky_blue_radius23 : R.drawable.shape_bg_gray_radius23;
    submitButton.setBackgroundResource(drawable);
    return result;
  }

  @Override
  public final void onClick(View view) {
    int id = view.getId();
    // The notice link opens a fixed consent page in whatever app handles the VIEW action.
    if (id == R.id.tv_pay_notice) {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://paybill.kgibank.com/webView/lifeDetect/consent")));
    }

    if (id == R.id.tv_pay_car_ok) {
      // validateForm refreshes car_no before the extras are filled, so the request and extras
      // carry the current plate.
      if (validateForm()) {
        extras.putString("title", "停車費");
        // Type code 72 travels in extras with the title and payment to the screen AnyActivity
        // opens.
        extras.putInt("type", 72);
        extras.putParcelable("payment", payment);
        queryParkingFee();
      }
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_parking_fee, container, false);
    activity = getActivity();
    // A new PaymentInfo is made each time the view is created, so a recreated view starts with no
    // selections.
    payment = new PaymentInfo();
    //--Find views
    submitButton = rootView.findViewById(R.id.tv_pay_car_ok);
    plateSuffixField = rootView.findViewById(R.id.plate_suffix_field);
    vehicleSpinner = rootView.findViewById(R.id.smsp_car_type);
    platePrefixField = rootView.findViewById(R.id.plate_prefix_field);
    feeSpinner = rootView.findViewById(R.id.smsp_city_type);
    consentLink = rootView.findViewById(R.id.tv_pay_notice);

    //--Set listeners
    submitButton.setOnClickListener(this);
    vehicleSpinner.setOnItemSelectedListener(this);
    consentLink.setOnClickListener(this);

    plateSuffixField.addTextChangedListener(new PlateSuffixWatcher(this));
    feeSpinner.setOnItemSelectedListener(this);
    platePrefixField.addTextChangedListener(new PlatePrefixWatcher(this));

    if (getArguments() != null) {
      // The fee list is expected under the key payment_fee.
      feeList = getArguments().getParcelableArrayList("payment_fee");
    } else {
      // Without arguments the host activity is finished, but this method continues with the empty
      // initial feeList, which gives an empty fee spinner.
      requireActivity().finish();
    }

    // Names are copied in list order, keeping spinner positions aligned with feeList indexes.
    String[] fees = new String[feeList.size()];
    for (int i = 0; i < feeList.size(); i++) {
      fees[i] = feeList.get(i).getName();
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, fees);
    feeSpinner.setAdapter(adapter);

    // Specify the layout to use when the list of choices appears
    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, vehicleTypes);
    vehicleSpinner.setAdapter(adapter2);
    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    int id = adapterView.getId();
    String data = adapterView.getItemAtPosition(i).toString();

    if (id == R.id.smsp_car_type) {
      // Choosing 汽車 stores 1 and 機車 stores 2, so after any vehicle selection vehicle_type passes
      // validateForm's above-zero check.
      payment.setVehicle_type(data.equals("汽車") ? 1 : 2);
      validateForm();
    } else if (id == R.id.smsp_city_type) {
      // Position i indexes feeList because the fee spinner's items were built from it in the same
      // order.
      payment.setCity_name(feeList.get(i).getName());
      payment.setFee_ref_id(feeList.get(i).getFee_ref_id());
      validateForm();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {
  }
}
