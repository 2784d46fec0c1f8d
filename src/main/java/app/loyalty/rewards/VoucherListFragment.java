/*
 * Lists the vouchers for the code passed in the "result" argument. onCreateView turns that string
 * into a QrCodeData and, if this succeeds, passes its params to loadVouchers, which encrypts them
 * and sends the request. VoucherCallback fills the title, store name, store image and a fresh
 * VoucherAdapter from a response with errorCode 2000. It keeps the params so VoucherListListener
 * and VoucherDialogDismissListener can reload with the same request, while reloadPending decides
 * which dialog a voucher tap opens.
 */
package app.loyalty.rewards;

import com.google.gson.JsonObject;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_voucher_list.SecuxVoucherList;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import base.BaseFragment;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.VoucherAdapter;
import popup.QrCodeData;

public class VoucherListFragment extends BaseFragment {

    public View rootView;
    /**
     * Built from result in onCreateView; stays null when construction throws, and then no voucher
     * request is made.
     */
    public QrCodeData cipher;
    /**
     * Last parsed response; VoucherListListener reads its voucher list by adapter position, so it
     * must match what the adapter shows.
     */
    public SecuxVoucherList voucherData;
    /**
     * False until VoucherDialogDismissListener triggers a reload; while true, voucher taps open
     * the dialog whose dismissal can finish the activity.
     */
    public boolean reloadPending;
    /**
     * Starts empty and takes the "result" argument when arguments exist; also passed to the
     * PaymentFragment opened while reloadPending is false.
     */
    public String result;
    public ImageView storeImage;
    public ImageView backButton;
    public ImageView emptyImage;
    public TextView titleText;
    public TextView storeNameText;
    public RecyclerView voucherRecycler;
    public VoucherAdapter voucherAdapter;

    public VoucherListFragment() {
        result = "";
        reloadPending = false;
    }

    @Override
    public final void loadData() {
    }

    public final void loadVouchers(final JsonObject jsonParams) {
        // A null from encryptObject shows the default error dialog and sends nothing.
        JsonObject encryptedItem = AesCbcUtils.encryptObject(new ApiPost().new GetSecuxVoucherList(getActivity(), jsonParams));

        if (encryptedItem == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.text_error_default_message));
            return;
        }

        // The request goes through the service's coverAdsNotShowNextTime call inside retry and
        // loading callbacks, and VoucherCallback receives the body along with the same params.
        ExtensionKt
                .buildApiService(this.hostActivity)
                .coverAdsNotShowNextTime(encryptedItem)
                .enqueue(new AuthRetryCallback<ResponseBody>(getActivity(), true,
                        new LoadingCallback<ResponseBody>(getActivity(), new VoucherCallback(jsonParams))
                ));
    }

    public final class VoucherCallback implements Callback<ResponseBody> {

        /**
         * Params of this request, handed on to VoucherListListener so a later reload sends the
         * same request.
         */
        private final JsonObject jsonParams;

        VoucherCallback(JsonObject jsonParams) {
            this.jsonParams = jsonParams;
        }

        // The fragment that issued the request.
        VoucherListFragment getFragment() {
            return VoucherListFragment.this;
        }

        /**
         * Failures leave the screen as it was.
         */
        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable th) {
        }

        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> vVar) {
            try {
                ResponseBody surveyResponse = vVar.body();
                if (surveyResponse != null) {
                    String unict = CommonUtils.unescapeHtmlAndUnicode(
                            (new String(surveyResponse.bytes())));
                    ResponseData responseData = new Gson().fromJson(unict, ResponseData.class);
                    responseData.getErrorCode();
                    responseData.getErrorMsg();
                    Objects.toString(responseData.getData());

                    // Only errorCode 2000 while the fragment is attached updates the screen; other
                    // codes change nothing.
                    if (getActivity() != null && responseData.getErrorCode() == 2000) {
                        voucherData = responseData.init(responseData.getData(), SecuxVoucherList.class);
                        final String title = voucherData.getTitle();
                        final String storeName = voucherData.getStoreName();
                        final String storeImg = voucherData.getStoreImageBase64();

                        titleText.setText(title);
                        storeNameText.setText(storeName);

                        // The image string is split at commas and the second part decoded as
                        // Base64; e.g. for "data:image/png;base64,AAAA" only "AAAA" is decoded,
                        // and a string without a comma throws, stopping the rest of the binding.
                        byte[] decodedString = Base64.decode(storeImg.split(",")[1], Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        storeImage.setImageBitmap(bitmap);

                        // Each response builds a new adapter over its own voucher list, so after a
                        // reload the adapter and voucherData refer to the same data.
                        voucherAdapter = new VoucherAdapter(R.layout.item_voucher, voucherData.getVoucherList());
                        voucherAdapter.fragmentManager = getActivity();

                        if (voucherData.getVoucherList().size() != 0) {
                            voucherRecycler.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.GONE);
                        } else {
                            voucherRecycler.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                        }
                        voucherAdapter.addChildClickViewIds(R.id.prizeLayout);
                        // Taps on prizeLayout go to VoucherListListener along with this callback
                        // and the request params.
                        voucherAdapter.setOnItemChildClickListener(new VoucherListListener(this, jsonParams));

                        voucherRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        voucherRecycler.setAdapter(voucherAdapter);
                    }
                }
            } catch (Exception ex) {
                // Any parse or bind error is only printed; views keep whatever was set before the
                // exception.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.layout_voucher_list, viewGroup, false);

        // Without arguments, result stays empty.
        if (getArguments() != null) {
            result = getArguments().getString("result");
        }

        try {
            cipher = new QrCodeData(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (isAdded()) {
            storeImage = rootView.findViewById(R.id.storeImg);
            backButton = rootView.findViewById(R.id.backButton);
            emptyImage = rootView.findViewById(R.id.bgEmpty);
            titleText = rootView.findViewById(R.id.txtTitle);
            storeNameText = rootView.findViewById(R.id.txtStore);
            voucherRecycler = rootView.findViewById(R.id.topPrizeRecycler);

            // Action 0 makes the back button finish the hosting activity.
            backButton.setOnClickListener(new ActionClickListener(VoucherListFragment.this, 0));
            // No request is made when QrCodeData could not be built from result.
            if (cipher != null) {
                loadVouchers(cipher.buildParams());
            }
        }
        return rootView;
    }
}
