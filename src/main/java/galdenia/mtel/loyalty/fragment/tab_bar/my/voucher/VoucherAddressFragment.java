/*
 * Collects a name, phone, county, district and street address for the voucher award whose id comes
 * in the arguments. onCreateView binds the form, backs both spinners with adapters over
 * countyNames and districtNames, and requests the county and district list with an encrypted empty
 * body. CountyListCallback stores the reply in countyList and calls loadCounties, and picking a
 * county rebuilds that county's district names. Submit checks the fields and the phone pattern,
 * asks for confirmation in a two-button dialog, then sends the encrypted update, whose reply
 * SubmitAddressCallback handles.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_county_district_list.CountyData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class VoucherAddressFragment extends BaseFragment implements View.OnClickListener{
    public View rootView;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public Spinner countySpinner;
    public Spinner districtSpinner;
    public Button submitButton;
    /**
     * Raw county entries from the list reply, set by CountyListCallback and null until then; each
     * entry is converted to CountyData when used.
     */
    public List countyList;
    /**
     * countyAdapter shows this same list, so names added here appear after notifyDataSetChanged.
     */
    public ArrayList<String> countyNames;
    /**
     * Backing list of districtAdapter, cleared and refilled on each county change.
     */
    public ArrayList<String> districtNames;
    public ArrayAdapter<String> countyAdapter;
    public ArrayAdapter<String> districtAdapter;
    /**
     * Award id from the awards_id argument, sent with the address update.
     */
    public int awardsId;

    @Override
    public final void initData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_voucher_address, container, false);
        nameInput = rootView.findViewById(R.id.et_name);
        phoneInput = rootView.findViewById(R.id.et_phone);
        countySpinner = rootView.findViewById(R.id.spinner_county);
        districtSpinner = rootView.findViewById(R.id.spinner_district);
        addressInput = rootView.findViewById(R.id.et_address);
        submitButton = rootView.findViewById(R.id.btn_submit);

        // getArguments() must be non-null here; Bundle.getInt gives 0 when awards_id is absent.
        awardsId = getArguments().getInt("awards_id");

        // Both lists must exist before the adapters are built on them, and replacing them later
        // would cut the spinners off from the data.
        countyNames = new ArrayList<String>();
        districtNames = new ArrayList<String>();

        // countyListener is set by a field initializer, so it already exists when this line runs.
        countySpinner.setOnItemSelectedListener(countyListener);
        submitButton.setOnClickListener(this);

        //init spinner
        countyAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_spinner_item, R.id.lblSpinnerItem, countyNames);

        countySpinner.setAdapter(countyAdapter);

        districtAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.custom_spinner_item, R.id.lblSpinnerItem, districtNames);
        districtSpinner.setAdapter(districtAdapter);
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        // CountyListCallback is wrapped in LoadingCallback, which is wrapped in AuthRetryCallback;
        // both spinners stay empty until CountyListCallback runs.
        ExtensionKt.buildApiService(context).getCountyDistrictList(
                AesCbcUtils.encryptObject(params)
        ).enqueue(
                new AuthRetryCallback<>(
                        getActivity(),
                        true,
                        new LoadingCallback<>(
                        getActivity(),
                        new CountyListCallback(VoucherAddressFragment.this)
                ))
        );

        return rootView;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // TextUtils.isEmpty counts only null or zero length as empty, so a field of spaces
                // passes this check.
                if( android.text.TextUtils.isEmpty(nameInput.getText())
                        || android.text.TextUtils.isEmpty(phoneInput.getText())
                        || android.text.TextUtils.isEmpty(addressInput.getText()))
                {
                    showMessage(getString(R.string.action_fill_all_fields));
                    return;
                }

                String phoneNumber = phoneInput.getText().toString();
                // Accepts exactly ten digits starting with 09, because matches() needs the whole
                // string: 0912345678 passes, while 912345678 and 09123456789 fail. A failure shows
                // the same fill-all-fields message.
                Pattern pattern = Pattern.compile("[0][9][0-9]{8}");
                Matcher match = pattern.matcher(phoneNumber);
                if(!match.matches()){
                    showMessage(getString(R.string.action_fill_all_fields));
                    return;
                }

                // The cancel-labelled button goes to setPositiveButton with an empty action, and
                // the OK-labelled one goes to setNegativeButton with the submit, so the submit is
                // tied to setNegativeButton.
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.messageView.setText(getString(R.string.voucher_confirm_address));
                dialog.setPositiveButton(
                        getString(android.R.string.cancel),
                        new CancelDialogListener());

                dialog.setNegativeButton(
                        getString(android.R.string.ok),
                        new ClickAction() {
                            @Override
                            public void onConfirmed() {
                                // Values are read at confirmation, after validation; county and
                                // district are sent as the text of each spinner's selected item.
                                ApiPost apiPost = new ApiPost();
                                com.google.gson.JsonObject params = AesCbcUtils.encryptObject(apiPost.new updateVoucherAddress(
                                        awardsId,
                                        nameInput.getText().toString(),
                                        phoneInput.getText().toString(),
                                        countySpinner.getSelectedItem().toString(),
                                        districtSpinner.getSelectedItem().toString(),
                                        addressInput.getText().toString()
                                ));
                                // If encryption yields null, a generic error alert is shown and no
                                // request is sent.
                                if(params == null){
                                    AppPrefs.showAlertDialog(
                                            context,
                                            getString(R.string.common_error_message));
                                    return;
                                }
                                Call call = ExtensionKt.buildApiService(context).updateVoucherAddress(params);
                                SubmitAddressCallback callback = new SubmitAddressCallback();
                                // Must be set before enqueueing, since SubmitAddressCallback casts
                                // this field on response.
                                callback.fragment = VoucherAddressFragment.this;
                                call.enqueue(
                                        new AuthRetryCallback<>(
                                                getActivity(),
                                                true,
                                                new LoadingCallback<>(
                                                        getActivity(),
                                                        callback
                                                )
                                        )
                                );
                            }
                        });
                dialog.show();
                break;
        }
    }

    /**
     * Created at field initialization so onCreateView can attach it. Each selection rebuilds the
     * districts for that position, and onNothingSelected keeps the current ones.
     */
    public final AdapterView.OnItemSelectedListener countyListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                        AdapterView<?> parent,
                        View view,
                        int position,
                        long id) {
                    populateDistricts(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            };

    /**
     * Called from CountyListCallback after countyList is set, and it needs the adapters made in
     * onCreateView. Each entry is converted to CountyData for its name, then districts are filled
     * for county 0.
     */
    public static void loadCounties(VoucherAddressFragment fragment){
        fragment.countyList.size();
        for(int i=0; i < fragment.countyList.size(); i++) {
            CountyData data = ResponseData.init(
                    fragment.countyList.get(i),
                    CountyData.class);
            fragment.countyNames.add(data.getCounty());
        }

        fragment.countyAdapter.notifyDataSetChanged();
        fragment.populateDistricts(0);
    }

    /**
     * Rebuilds districtNames from the county at index: its district_list becomes a List, and each
     * entry becomes a DistrictListBean for its name. For example, a county whose list holds X and
     * Y leaves [X, Y] with X selected.
     */
    public final void populateDistricts(int index){
        districtNames.clear();
        List list = ResponseData.init(
                ResponseData.init(
                        countyList.get(index),
                        CountyData.class
                ).getDistrict_list(),
                List.class);
        list.size();
        for(int i=0; i < list.size(); i++){
            CountyData.DistrictListBean data = ResponseData.init(list.get(i), CountyData.DistrictListBean.class);
            districtNames.add(data.getDistrict());
        }

        districtAdapter.notifyDataSetChanged();
        // Resets the choice to the first district so one from the previous county is not left
        // selected.
        districtSpinner.setSelection(0);
    }

    /**
     * Shows a form check's or the submit's message in an alert; the form stays as it is.
     */
    public final void showMessage(String message) {
        AppPrefs.showAlertDialog(this.activity, message);
    }
}
