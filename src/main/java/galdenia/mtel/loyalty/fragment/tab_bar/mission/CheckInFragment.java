/*
 * Shows a check-in activity page in a WebView and lets the user check in by location. onCreateView
 * wires the check-in button, builds a 2-second high-accuracy location request with a
 * GpsCheckInCallback, and sends the encrypted activity-info request. CheckInCallback2 turns the
 * reply into actInfo and url and then calls loadWebPage. Tapping the button, once actInfo exists,
 * runs the permission check and then the GPS loading animation, and the permission callbacks show
 * prompts or start updates. Updates are requested in onResume and removed in onPause when
 * locationUpdatesActive is set, and onDestroyView clears and destroys the WebView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import base.BaseFragment;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckInActInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckInStoreInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog;
import galdenia.mtel.loyalty.widgets.dialog.LottieDialog;
import galdenia.mtel.loyalty.widgets.dialog.LottieErrorDismissListener;
import galdenia.mtel.loyalty.widgets.dialog.LottieLoadListener;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;
import app.badges.DispatchingClickListener;
import permission.PermissionCallback;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.util.EncodingUtils;

import retrofit2.Call;


@SuppressLint("SetJavaScriptEnabled")
public class CheckInFragment extends BaseFragment implements View.OnClickListener, PermissionCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until CheckInCallback2 stores a successful reply. onClick ignores taps until then, and
     * startGpsAnimation reads it without a null check.
     */
    public CheckInActInfo actInfo;
    public CheckInStoreInfo storeInfo;
    public View rootView;
    /**
     * Starts empty and is replaced by the activity's website URL from the reply. loadWebPage then
     * extends it in place, so afterwards it holds the URL that was actually loaded.
     */
    public String url;
    /**
     * Final and set empty in the constructor. loadWebPage uses GET when it is empty and POST
     * otherwise.
     */
    public final String postData;
    public Button checkInButton;
    public FusedLocationProviderClient locationClient;
    public GpsCheckInCallback locationCallback;
    public LocationRequest locationRequest;
    /**
     * Guards both starting and removing updates: startLocationUpdates acts only while it is false,
     * and onPause removes updates only while it is true.
     */
    public boolean locationUpdatesActive;
    /**
     * Activity id sent in the info request. It comes from the parcel's fcm data, or else from the
     * "act" argument.
     */
    public int actId;
    /**
     * Starts true. When it is false, checkLocationPermission shows the location-settings prompt
     * and startGpsAnimation does nothing.
     */
    public boolean locationInfoEnabled;
    public boolean gpsAnimationShown;

    public BaseDialog progressDialog;
    public LottieDialog gpsDialog;

    public WebView webView;

    public CheckInFragment() {
        url = "";
        postData = "";
        locationUpdatesActive = false;
        locationInfoEnabled = true;
        gpsAnimationShown = false;
    }

    @Override
    public final void loadData() {

    }

    /**
     * Static and called from CheckInCallback2 after url is set. rootView must already exist, so
     * this must run after onCreateView. Each call configures the web view and loads fragment.url,
     * writing any appended query parameters back into the field.
     */
    public static void loadWebPage(CheckInFragment fragment) {
        String postData = fragment.postData;
        if (fragment.getActivity() != null) {
            // Needs the activity as its context, so it is skipped when the fragment is detached.
            fragment.progressDialog = new BaseDialog(fragment.getActivity(), false);
        }
        fragment.webView = fragment.rootView.findViewById(R.id.web_view);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        fragment.webView.getSettings().setBuiltInZoomControls(true);
        fragment.webView.getSettings().setDisplayZoomControls(false);
        fragment.webView.getSettings().setDomStorageEnabled(true);
        fragment.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        fragment.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        fragment.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 禁用快取
        // Compatibility mode lets an HTTPS page load some HTTP content under WebView's
        // mixed-content rules.
        fragment.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The activity page may run JavaScript and may open windows without a user gesture.
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Remote debugging of web content is on only when the app has FLAG_DEBUGGABLE. The setting
        // is static, so it covers every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((fragment.rootView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // A wide viewport with overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen.
        fragment.webView.getSettings().setUseWideViewPort(true);
        fragment.webView.getSettings().setLoadWithOverviewMode(true);

        fragment.webView.setWebViewClient(new CarrierWebViewClient(fragment));

        fragment.webView.setWebChromeClient(new WebChromeClient());
        // An empty postData means a GET load with memberID added. Otherwise the URL is POSTed with
        // postData as the body, and memberID is not added.
        if (postData.isEmpty()) {
            // A URL containing '#' is left as it is. Otherwise a URL with '?' gains '&memberID='
            // plus the member id, unless it already contains '&memberID='. A URL without '?' gains
            // '?memberID=' plus the id, so 'a?x=1' becomes 'a?x=1&memberID=' followed by the id.
            if (!fragment.url.contains("#")) {
                if (fragment.url.contains("?")) {
                    if (!fragment.url.contains("&memberID=")) {
                        fragment.url = fragment.url + "&memberID=" + AppPrefs.getMemberId(fragment.getActivity());
                    }
                } else {
                    fragment.url = fragment.url + "?memberID=" + AppPrefs.getMemberId(fragment.getActivity());
                }
            }
            // URLs containing this marker also get three parameters, each joined with '&': af_ip
            // from CommonUtils.fetchWithTimeout(), af_ua holding the WebView user-agent string,
            // and language holding the default locale's language code.
            if(fragment.url.contains("appsflyer")){
                fragment.url = fragment.url + "&af_ip=" + CommonUtils.fetchWithTimeout() + "&af_ua=" + fragment.webView.getSettings().getUserAgentString() + "&language=" +  Locale.getDefault().getLanguage();
            }
            fragment.webView.loadUrl(fragment.url);
        } else {
            // The same three parameters are added on the POST path, where no memberID was appended
            // first.
            if(fragment.url.contains("appsflyer")){
                fragment.url = fragment.url + "&af_ip=" + CommonUtils.fetchWithTimeout() + "&af_ua=" + fragment.webView.getSettings().getUserAgentString() + "&language=" +  Locale.getDefault().getLanguage();
            }
            fragment.webView.postUrl(fragment.url, EncodingUtils.getBytes(postData, "BASE64"));
        }
    }


    /**
     * When either permission is missing, asks for both fine and coarse location through the host
     * activity, which must be a BaseActivity. If the permission is already held but
     * locationInfoEnabled is false, a prompt appears whose Settings button
     * (SettingsOrDismissAction mode 0) opens the system location settings.
     */
    public final void checkLocationPermission() {
        if (getActivity() != null) {
            if (!hasLocationPermission(getActivity()))
                ((BaseActivity) getActivity()).requestPermissionsIfNeeded(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});

            if (hasLocationPermission(getActivity()) && !locationInfoEnabled) {
                final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.setTitle("系統提示");
                dialog.messageView.setText("您尚未開啟位置資訊，請於【設定】：\n選擇【定位】->【使用位置資訊】開啟");
                dialog.setNegativeButton("設定", new SettingsOrDismissAction(this, 0));
                dialog.setPositiveButton("返回", new NoOpDialogListener());
                dialog.show();
            }
        }
    }

    /**
     * Shows the looping GPS loading animation in a dialog, and actInfo must be non-null here. The
     * dialog appears only when an activity is attached, both permissions are held, actInfo has a
     * non-empty animation URL and locationInfoEnabled is true. The dialog is kept in gpsDialog,
     * and gpsAnimationShown is set.
     */
    public final void startGpsAnimation() {
        if (getActivity() != null && hasLocationPermission(getActivity()) && !actInfo.getGps_loading_animation().isEmpty() && locationInfoEnabled) {
            gpsAnimationShown = true;
            FragmentActivity activity = getActivity();
            String animationUrl = actInfo.getGps_loading_animation();
            LottieDialog dialog = new LottieDialog(activity, false);
            // The width is 85% of the screen width, so a screen width of 1080 gives 918.0.
            dialog.setDialogSize(CommonUtils.getScreenWidth(activity) * 0.85, -2.0);
            dialog.inflateLayout(R.layout.dialog_lottie);
            LottieAnimationView animationView = (LottieAnimationView) dialog.layoutView.findViewById(R.id.lav_loading);
            dialog.animationView = animationView;
            ((ImageView) dialog.layoutView.findViewById(R.id.iv_close)).setOnClickListener(new DispatchingClickListener(dialog, 3));
            CommonUtils.applyLottieRenderMode(activity, animationView);
            // Looping is set before playback starts, and the composition itself arrives later
            // through setAnimationFromUrl.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            // Both listeners are attached before the URL load starts, so the dialog gets the
            // outcome: LottieLoadListener on success and LottieErrorDismissListener on failure.
            animationView.addLottieOnCompositionLoadedListener(new LottieLoadListener(dialog));
            animationView.setFailureListener(new LottieErrorDismissListener(dialog));
            animationView.setAnimationFromUrl(animationUrl);
            gpsDialog = dialog;
            dialog.show();
        }
    }


    /**
     * True only when both fine and coarse location are granted; if either is missing, the result
     * is false.
     */
    public static boolean hasLocationPermission(FragmentActivity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Skipped when detached, when either permission is missing, or while locationUpdatesActive is
     * true. That permission check is what the MissingPermission suppression relies on. Called from
     * onResume and after fine location is granted.
     */
    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        if(getActivity() != null && hasLocationPermission(getActivity()) && !locationUpdatesActive) {
            // registers the location callback with the fused location client on the main looper
            locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
        }
    }

    /**
     * Only the fine-location permission gets a prompt, and any other permission name falls through
     * the switch with no effect. Settings opens this app's details page in system settings, where
     * the permission can be turned on by hand, and the back button uses CancelAction.
     */
    @Override
    public final void onPermissionPermanentlyDenied(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.setTitle("系統提示");
                dialog.messageView.setText("您尚未給予權限，請於【設定】：\n選擇【應用程式資訊】->【權限】開啟位置權限");
                dialog.setNegativeButton("設定", new ActionClickListener() {
                    @Override
                    public final void onConfirmed() {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:galdenia.mtel.loyalty"));
                        startActivity(intent);
                    }
                });
                dialog.setPositiveButton("返回", new CancelAction());
                dialog.show();
            }
        }
    }


    /**
     * Reacts only to the check-in button, and only after actInfo is loaded. The permission check
     * runs first, but startGpsAnimation does nothing without permission, so on a first tap the
     * animation waits for onPermissionGranted.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.check_in) {
            if (actInfo != null) {
                checkLocationPermission();
                startGpsAnimation();
            }
        }
    }

    /**
     * Builds the view and starts loading: it sets up the location client, request and callback,
     * resolves actId, and enqueues the info request. Every step except inflation is skipped when
     * the fragment is not added.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_check_in, container, false);
        if (isAdded()) {
            this.checkInButton = this.rootView.findViewById(R.id.check_in);
            this.checkInButton.setOnClickListener(this);
            this.checkInButton.setText("立即打卡");
            locationClient = LocationServices.getFusedLocationProviderClient(hostActivity);
            locationRequest = new LocationRequest();
            locationRequest.setWaitForAccurateLocation(true);
            // Interval of 2000 ms. With the fastest interval also set to 2000 below, updates come
            // no more often than every 2 seconds.
            locationRequest.setInterval(2000);
            // The fastest interval is set explicitly to 2000, overriding the default derived from
            // the interval.
            locationRequest.setFastestInterval(2000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // One callback instance is kept so that the same object goes to both
            // requestLocationUpdates and removeLocationUpdates.
            locationCallback = new GpsCheckInCallback(this);

            // getArguments() must be non-null. Without the parcel, actId is the "act" extra that
            // a push (H02) hands on.
            TransferParentClass transferParentClass = getArguments().getParcelable("parcelKey");
            if (transferParentClass != null) {
                // getFcm() must be non-null whenever the parcel is present.
                this.actId = transferParentClass.getFcm().getAct_id();
            } else this.actId = getArguments().getInt("act");
            int paramInt = this.actId;
            if (getActivity() != null) {
                ApiPost post = new ApiPost();
                // AesCbcUtils builds and encrypts the request parameters. A null result means no
                // request is sent, and a general error alert is shown instead.
                com.google.gson.JsonObject params = AesCbcUtils.encryptObject(post.new getCheckInActInfo(getActivity(), paramInt));
                if (params == null) {
                    AppPrefs.showAlertDialog(this.hostActivity, getString(R.string.error_general));
                } else {
                    Call call = ExtensionKt.buildApiService(this.hostActivity).getCheckInActInfo(params);
                    FragmentActivity activity = this.hostActivity;
                    // CheckInCallback2 is wrapped in AuthRetryCallback, which is itself wrapped in
                    // the LoadingCallback handed to enqueue.
                    AuthRetryCallback retryCallback = new AuthRetryCallback<>(activity, true, new CheckInCallback2(this));
                    call.enqueue(new LoadingCallback<>(activity, retryCallback));
                }
            }
        }
        // Returned even when the fragment is not added, in which case only the inflated layout
        // exists and nothing is loaded.
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // webView is set only once loadWebPage has run, so it stays null if no successful info
        // reply arrived. clearCache(true) also removes disk cache files before the view is
        // destroyed.
        if (this.webView != null) {
            this.webView.clearCache(true);
            this.webView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is cleared before removal, so a later onResume can register updates again
        // through startLocationUpdates.
        if (locationUpdatesActive) {
            locationUpdatesActive = false;
            // unregisters the location callback from the fused location client
            locationClient.removeLocationUpdates(this.locationCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume asks for updates again, subject to the checks in startLocationUpdates.
        startLocationUpdates();
    }


    /**
     * Only a fine-location denial is handled. A notice says location is needed to check in, and
     * its OK button calls checkLocationPermission, which requests the permissions again while they
     * are still missing.
     */
    @Override
    public final void onPermissionDenied(String str) {
        switch (str) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.setTitle("系統提示");
                dialog.messageView.setText("「發票怪獸」\n需要取得您的位置權限\n才可打卡唷～");
                dialog.setNegativeButton(getString(android.R.string.ok), new ActionClickListener() {
                    @Override
                    public final void onConfirmed() {
                        checkLocationPermission();
                    }
                });
                dialog.show();
                return;
            }
        }
    }

    /**
     * On a fine-location grant, updates start before the animation dialog is shown. Any other
     * permission name is ignored.
     */
    @Override
    public final void onPermissionGranted(String str) {
        switch (str) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                startLocationUpdates();
                startGpsAnimation();
                return;
            }
        }
    }
}
