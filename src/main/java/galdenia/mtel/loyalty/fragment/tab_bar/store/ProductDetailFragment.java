/*
 * Shows a product's detail screen with a web-page tab and a notice tab, and drives its in-app
 * purchase. onCreateView reads the product id from the arguments, shows the starting tab and sends
 * an encrypted commodity-detail request whose reply goes to ProductDetailCallback. The buy button
 * posts a PurchasabilityCheckRunnable to the handler, whose messages are processed by
 * StoreMessageCallback, and initBilling points the static BillingManager callbacks at this
 * fragment. inAppPurchaseAndroid reports the purchase token and order id to the server and retries
 * through retryPurchase. On success it plays a sound and shows a dialog chosen by the product's
 * award type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import app.provider.ServiceLocator;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository;
import galdenia.mtel.loyalty.google.billing.BillingManager;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.store.in_app_purchase_android.PurchaseInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailFragment extends BaseFragment implements View.OnClickListener{

    public Context context;
    public View rootView;
    /**
     * -1 means no tab has been shown yet, so the first showTab call always picks a child fragment
     * to add.
     */
    public int selectedTab = -1;
    public TextView websiteTab, noticeTab;
    public View websiteIndicator, noticeIndicator;
    public BillingManager billingHelper;
    public Button buyButton;
    /**
     * Both start empty and are sent as they are in the purchase report request.
     */
    public String purchaseToken="", orderId = "";
    public IapWebFragment websiteFragment;

    public NoticeFragment noticeFragment;
    public Fragment currentFragment;
    /**
     * purchaseEnabled is set back to true when a purchase report fails, succeeds on a live
     * activity, gives up after retries, or cannot start for lack of a live context.
     */
    public boolean networkAvailable = false, purchaseEnabled = true;
    /**
     * Starts at 1; retryPurchase increments it before each check and resets it to 1 once the limit
     * is passed.
     */
    public int retryCount = 1;
    public ProductDetailInfo productDetailInfo;
    public int productId, sourceType;
    public com.android.billingclient.api.ProductDetails productDetails;
    public MemberLogRepository memberLogRepository;
    public final String logTag = getClass().getSimpleName();
    /**
     * Messages built from this handler, including the one passed on when the token has expired,
     * are handled by StoreMessageCallback.
     */
    public final Handler handler = new Handler(new StoreMessageCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.product_detail_fragment, container, false);
        // The fields below are only set up while the fragment is attached; a detached fragment
        // returns the bare inflated layout.
        if(isAdded()){
            context = getActivity();
            websiteFragment = new IapWebFragment();
            noticeFragment = new NoticeFragment();

            if(getArguments() != null){
                // A parcelled notification payload takes priority: its activity id becomes the
                // product id and sourceType stays 0; otherwise both come from plain int arguments,
                // defaulting to 0.
                TransferParentClass transferParentClass = getArguments().getParcelable("parcelKey");
                if(transferParentClass != null){
                    productId = transferParentClass.getFcm().getAct_id();
                }else{
                    productId = getArguments().getInt("product_id", 0);
                    sourceType = getArguments().getInt("from", 0);
                }
            }
            websiteTab = rootView.findViewById(R.id.websiteTab);
            noticeTab = rootView.findViewById(R.id.noticeTab);
            websiteIndicator = rootView.findViewById(R.id.websiteIndicator);
            noticeIndicator = rootView.findViewById(R.id.noticeIndicator);

            buyButton = rootView.findViewById(R.id.buyButton);

            // 預設選中網頁頁籤
            selectInitialTab();

            websiteTab.setOnClickListener(this);
            noticeTab.setOnClickListener(this);
            buyButton.setOnClickListener(this);

            //Call GetCommodityDetail API
            ApiPost apiPost = new ApiPost();
            ApiPost.getCommodityDetail getCommodityDetail = apiPost.new getCommodityDetail(context, productId);
            // A null result means encryption failed; the user is alerted and no request is sent.
            com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(getCommodityDetail);
            
            if(jsonParams == null) {
                galdenia.mtel.loyalty.method.api.AppPrefs.showAlertDialog(context, getString(R.string.memo_api_encryption_error));
            } else {
                Call<ResponseBody> call = ExtensionKt.buildApiService(context).getCommodityDetail(jsonParams);
                // The reply passes through an auth-retry wrapper and a loading wrapper before
                // ProductDetailCallback handles the detail data.
                call.enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new ProductDetailCallback(this))));
            }

            InvoiceMonsterApplication application = (InvoiceMonsterApplication) context.getApplicationContext();
            memberLogRepository = ServiceLocator.INSTANCE.getMemberLogRepository(application);
        }
        return rootView;
    }

    /**
     * A "page" argument of 0 or 1 selects that tab and any other value leaves the tabs untouched;
     * with no arguments at all the web tab is shown. Arguments without "page" count as page 0.
     */
    public void selectInitialTab() {
        if (getArguments() != null) {
            int page = getArguments().getInt("page", 0);
            switch (page) {
                case 0: // 網頁
                    showTab(0);
                    break;
                case 1: // 注意事項
                    showTab(1);
                    break;
                default:
                    break;
            }
        } else {
            showTab(0);
        }
    }

    /**
     * Clears and then replaces the three static BillingManager callbacks so that purchase,
     * product-detail and connection events reach this host rather than an earlier instance, then
     * keeps the manager instance on the host.
     */
    public static void initBilling(ProductDetailFragment host){
        BillingManager.purchaseCallback = null;
        BillingManager.productDetailsCallback = null;
        BillingManager.connectionCallback = null;

        BillingManager.purchaseCallback = new PurchaseListener(host);
        BillingManager.productDetailsCallback = new ProductDetailsListener(host);
        BillingManager.connectionCallback = new StoreBillingListener(host);
        host.billingHelper = BillingManager.INSTANCE.getInstance(host.context);
    }

    /**
     * Reports a finished store purchase to the server. When the fragment's activity is no longer
     * alive it falls back to the application context if that counts as alive, and otherwise gives
     * up and re-enables purchasing. isActive is captured once and later decides whether success
     * feedback is shown.
     */
    public void inAppPurchaseAndroid(){

        boolean isActive = ExtensionKt.isActivityAlive(context);

        if(!isActive){
            if(ExtensionKt.isActivityAlive(context.getApplicationContext())){
                context = context.getApplicationContext();
            }else{
                purchaseEnabled = true;
                return;
            }
        }

        ApiPost apiPost = new ApiPost();
        ApiPost.inAppPurchaseAndroid request = apiPost.new inAppPurchaseAndroid(context, purchaseToken, orderId, productId);
        com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(request);
        // The encryption-error alert and early return only apply while the activity is alive.
        if(jsonParams == null && isActive) {
            galdenia.mtel.loyalty.method.api.AppPrefs.showAlertDialog(context, getString(R.string.memo_api_encryption_error));
            return;
        }

        Call<ResponseBody> call = ExtensionKt.buildApiService(context).inAppPurchase(jsonParams);
        call.enqueue(new AuthRetryCallback<>(context, false, new LoadingCallback<>(context, new Callback<ResponseBody>() {
            // A transport failure is logged with the request JSON and is not retried.
            @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                Object data = t.toString();
                galdenia.mtel.loyalty.method.api.AppPrefs.sendLog("錯誤訊息: inAppPurchaseAndroid發生例外錯誤\nrequest log "+new Gson().toJson(request) +"\nerrorMsg: "+t.getMessage()+"\nTimestamp: "+System.currentTimeMillis());
                purchaseEnabled = true;
            }

            @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {

                        String jsonStr = new String(responseBody.bytes());
                        Message response_msg = handler.obtainMessage();
                        response_msg.what = 36;
                        final Gson gson = new Gson();
                        final ResponseData responseData = gson.fromJson(jsonStr, ResponseData.class);
                        String requestLog = new Gson().toJson(responseData);
                        // A reply counts as successful only if the server reports success, the
                        // decoded PurchaseInfo exists and reports a result, and the product detail
                        // has already loaded; otherwise the attempt goes to retryPurchase.
                        if(responseData.isSuccess()){
                            PurchaseInfo purchaseInfo = ResponseData.init(responseData.getData(), PurchaseInfo.class);

                            if(purchaseInfo == null || !purchaseInfo.isResult() || productDetailInfo == null){
                                String apiName = "inAppPurchaseAndroid";
                                String errorCode = responseData.getErrorCode()+"";
                                String responseLog = (purchaseInfo == null ? "null" : new Gson().toJson(purchaseInfo));

                                String errorMsg = "錯誤訊息: "+apiName +"超過重試次數\n"+
                                        "errorCode: "+errorCode+"\n"+"response: "+responseLog;
                                retryPurchase(ProductDetailFragment.this, request, errorMsg);
                            } else {
                                // With only the application context left, the purchase is accepted
                                // silently: no sound, toast or dialog is shown.
                                if(isActive){
                                    ((InvoiceMonsterApplication)context.getApplicationContext()).playSound(1.0f, R.raw.reward_bonus);

                                    int addExp = purchaseInfo.getAddExp();
                                    if(addExp > 0){
                                        // The experience toast appears only for a positive amount,
                                        // so 0 shows nothing.
                                        ExtensionKt.showCountToast(addExp, getActivity(), purchaseInfo.getAddExpDescription());
                                    }

                                    String successMessage = purchaseInfo.getSuccessMessage();
                                    // A monster award gets the two-button message that can open
                                    // the exchange records; a magic fruit award and all other
                                    // types each get a single "got it" button with their own
                                    // listener.
                                    if(productDetailInfo.isAwardTypeMonster()){
                                        showPurchaseMessage(ProductDetailFragment.this, successMessage);
                                    }else if(productDetailInfo.isAwardTypeMagicFruit()){
                                        TwoButtonDialog dialog = new TwoButtonDialog(context);
                                        dialog.messageView.setText(successMessage);
                                        dialog.setNegativeButton(context.getString(R.string.C_got_it), new ConfirmPurchaseListener(ProductDetailFragment.this));
                                        dialog.show();
                                    }else{
                                        TwoButtonDialog dialog = new TwoButtonDialog(context);
                                        dialog.messageView.setText(successMessage);
                                        dialog.setNegativeButton(context.getString(R.string.C_got_it), new ReloadDialogListener(ProductDetailFragment.this));
                                        dialog.show();
                                    }
                                    purchaseEnabled = true;
                                }
                            }
                        } else {
                            // An expired token hands the prepared message (what 36) to the shared
                            // error handling instead of retrying; any other server error is
                            // retried.
                            if(responseData.isTokenExpired()){
                                ExtensionKt.handleApiErrorOrSend(context, response_msg);
                            }else{
                                String apiName = "inAppPurchaseAndroid";
                                String errorCode = responseData.getErrorCode()+"";
                                String errorMsg = responseData.getErrorMsg();

                                String errorMsgFull = "錯誤訊息: "+apiName +"超過重試次數\n"+
                                        "errorCode: "+errorCode+"\n"+"errorMsg: "+errorMsg;
                                retryPurchase(ProductDetailFragment.this, request, errorMsgFull);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMsgFull = "錯誤訊息: "+"inAppPurchaseAndroid" +"發生例外錯誤\n"+
                             "errorMsg: "+e.getMessage();
                    retryPurchase(ProductDetailFragment.this, request, errorMsgFull);
                }
            }
        })));

    }

    /**
     * The counter is incremented before the check, so starting from 1 the values 2 and 3 each
     * trigger a new call and 4 stops. That gives the first attempt plus two retries. After the
     * last failure the error is logged with the request and a non-cancelable dialog is shown whose
     * only button finishes the activity.
     */
    public static void retryPurchase(ProductDetailFragment host, ApiPost.inAppPurchaseAndroid request, String errorMsg) {
        if(++host.retryCount <= 3){
            host.inAppPurchaseAndroid();
        }else{
            host.retryCount = 1;
            galdenia.mtel.loyalty.method.api.AppPrefs.sendLog(errorMsg+"\nrequest log: "+new Gson().toJson(request)+"\nTimestamp: "+System.currentTimeMillis());

            TwoButtonDialog dialog = new TwoButtonDialog(host.context);
            dialog.setCancelable(false);
            dialog.messageView.setText(host.getString(R.string.api_exceed_max_retry_count_hint));
            dialog.setNegativeButton(host.getString(R.string.C_sure), new FinishHostDialogListener(host));
            dialog.show();
            host.purchaseEnabled = true;

        }
    }

    public static void finishHost(ProductDetailFragment host) {
        host.getActivity().finish();
    }

    /**
     * The negative button just closes the screen, while the positive button first opens the
     * exchange records and then closes it.
     */
    public static void showPurchaseMessage(ProductDetailFragment host, String message) {
        TwoButtonDialog dialog = new TwoButtonDialog(host.context);
        dialog.messageView.setText(message);
        dialog.setNegativeButton(host.context.getString(R.string.C_sure), new CloseHostDialogListener(host));
        dialog.setPositiveButton(host.getString(R.string.exchange_records), new NavigateAndFinishDialogListener(host));
        dialog.show();
    }


    /**
     * Reselecting the tab that is already shown leaves fragment null, so only the tab styling is
     * refreshed. Arguments carrying the web URL or the notice text are attached only once the
     * product detail has loaded.
     */
    public void showTab(int tabIndex) {
        Fragment fragment = null;
        switch (tabIndex) {
            case 0: // 網頁
                if(selectedTab != 0){
                    // 取得WebView，Base URL，顯示結果至網頁上
                    fragment = websiteFragment;
                    if(productDetailInfo != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("monster_website", productDetailInfo.getIapWebviewUrl());
                        fragment.setArguments(bundle);
                    }
                }
                updateTabStyle(true);
                break;

            case 1: // 注意事項
                if(selectedTab != 1){
                    // 顯示獲得方式和使用注意事項的文字
                    fragment = noticeFragment;
                    if(productDetailInfo != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("monster_notices", productDetailInfo.getNotice());
                        fragment.setArguments(bundle);
                    }
                }
                updateTabStyle(false);
                break;
        }

        // 處理 Fragment
        if (currentFragment == null) {
            currentFragment = fragment;
            FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.product_detail_content, fragment);
            transaction.commitAllowingStateLoss();
        } else if (fragment != null && currentFragment != fragment) {
            Fragment previousFragment = currentFragment;
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(previousFragment);
                transaction.add(R.id.product_detail_content, fragment);
                transaction.commitAllowingStateLoss();
            } else {
                FragmentManager fragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(previousFragment);
                transaction.show(fragment);
                transaction.commitAllowingStateLoss();
            }
        }

        selectedTab = tabIndex;
    }

    @Override
    public void initData(){
    }

    /**
     * The selected tab gets the visible indicator, the primary dark colour and bold text, and the
     * other tab gets an invisible indicator, the plain text colour and the default typeface.
     * INVISIBLE keeps the indicator's space so the layout does not shift.
     */
    public void updateTabStyle(boolean isWebsiteSelected) {
        if (isWebsiteSelected) {
            websiteIndicator.setVisibility(View.VISIBLE);
            noticeIndicator.setVisibility(View.INVISIBLE);

            websiteTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            websiteTab.setTypeface(Typeface.DEFAULT_BOLD);

            noticeTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextC));
            noticeTab.setTypeface(Typeface.DEFAULT);
        } else {
            websiteIndicator.setVisibility(View.INVISIBLE);
            noticeIndicator.setVisibility(View.VISIBLE);

            websiteTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextC));
            websiteTab.setTypeface(Typeface.DEFAULT);

            noticeTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            noticeTab.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.websiteTab:
                showTab(0);
                break;
            case R.id.noticeTab:
                showTab(1);
                break;
            case R.id.buyButton:
                // The purchasability check is posted rather than run inline, so it runs later on
                // the handler's thread.
                if(networkAvailable){
                    PurchasabilityCheckRunnable runnable = new PurchasabilityCheckRunnable(this);
                    handler.post(runnable);
                }else{
                    ExtensionKt.showMessageToast(getContext(), "網路連線失敗，請稍後再試");
                }
                // The buy click is logged whether or not the network is available.
                if (memberLogRepository != null) {
                    memberLogRepository.logMallEvent(productId, 0,"clickCommodityBuy","");
                }
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        selectInitialTab();
    }

    // 商品詳細資料取得失敗：顯示伺服器的錯誤訊息
    public void showErrorMessage(String message) {
        galdenia.mtel.loyalty.method.api.AppPrefs.showAlertDialog(requireContext(), message);
    }
}
