/*
 * Shows a web ad for a guide mission, counts down the required watch time, and lets the user claim
 * the mission's coins once the countdown ends. onCreate reads the mission, page address, title and
 * event ids from the intent extras, then sets up the WebView, the confirm button and a custom
 * toolbar. AdWebViewClient starts an AdCountDownTimer after each page finishes, and that timer
 * enables the confirm button. Tapping it calls giveCoin, which sends an encrypted request and
 * hands the reply to GiveCoinCallback. The back gesture and the toolbar back button both go
 * through confirmExit, which pauses the timer and then either restarts it or closes the screen.
 */
package galdenia.mtel.loyalty.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.model.member_event.MemberEventIdGenerator;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.apache.http.util.EncodingUtils;

import retrofit2.Call;

@SuppressLint("SetJavaScriptEnabled")
public class AdWebActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra keys for the toolbar title and the page address.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    /**
     * Self reference used as the Context for dialogs, the timer and callbacks; it is set in
     * onCreate, so it is null before then.
     */
    public AdWebActivity activity;
    public Bundle intentExtras;

    public String url = "";
    public final String postData = "";
    public String title = "";

    public View backButton;
    public TextView titleView;
    public WebView webView;

    public ConstraintLayout confirmButton;
    public TextView countdownView;
    /**
     * Milliseconds of watch time still owed; filled from the mission's seconds in onCreate and
     * updated on every timer tick, so each new timer resumes where the last one stopped.
     */
    public int remainingMillis;
    public GuideMissionInfo missionInfo;
    /**
     * The running timer; it is replaced on each page finish and on restart, and cancelled by
     * confirmExit and onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Sent with the give-coin request; onClick sets it to 1, and GiveCoinCallback shows the reward
     * dialog only when it is 1, otherwise it just finishes.
     */
    public int agreeMode;
    public BaseDialog loadingDialog;

    /**
     * Blocks giveCoin from sending a second request until the first one's callback clears it.
     */
    public boolean requestInFlight = false;
    // 儲存給圖前的 my point 資料
    public String userMoney = "";

    /**
     * Event ids passed in by the caller; they default to empty when the extras are absent, and an
     * empty root id makes giveCoin send both ids empty.
     */
    public String rootEventId = "";
    public String agreeEventId = "";

    /**
     * Handler whose callback (MessageDispatcher kind 0) calls giveCoin for any message whose what
     * is 40.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 0));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_ad);

        activity = this;

        // Routes the system back gesture to the same exit prompt as the toolbar back button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        });

        Intent intent = getIntent();

        // 1. Intent and Extras
        intentExtras = intent.getExtras();
        // Without extras there is nothing to load, so the else branch finishes the screen at once.
        if (intentExtras != null) {
            title = intentExtras.getString(TITLE, "");
            url = intentExtras.getString(URL, "");
            missionInfo = intentExtras.getParcelable("guide_mission_info");
            // This extra has no default, so userMoney can become null here; it is later passed to
            // GuideMissionDialog.
            userMoney = intentExtras.getString("userMoneyBeforeGiveCoin");
            rootEventId = intentExtras.getString("guide_root_event_id","");
            agreeEventId = intentExtras.getString("guide_agree_event_id","");
            // countdown length in milliseconds
            if (missionInfo != null) {
                // Example: a mission of 15 seconds gives 15000 ms; without mission info
                // remainingMillis stays 0.
                remainingMillis = missionInfo.getWatchAds().getSeconds() * 1000;
            }

            // 3. UI/UX
            TextView coinView = findViewById(R.id.coin_view);
            coinView.setText(String.valueOf(missionInfo.getCoin()));

            confirmButton = findViewById(R.id.go_to_coin);
            confirmButton.setOnClickListener(this);
            // The button starts grey and unclickable; AdCountDownTimer.onFinish swaps in the
            // filled background and enables it.
            confirmButton.setBackgroundColor(Color.parseColor("#d0d0d0"));
            confirmButton.setClickable(false);

            countdownView = findViewById(R.id.countdown_view);

            // Loading dialog that AdWebViewClient shows when a page starts and dismisses when it
            // finishes or fails.
            loadingDialog = new BaseDialog(this, false);

            webView = findViewById(R.id.web_view);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);//可顯示放大縮小提示圖示
            webSettings.setDisplayZoomControls(false);//是否顯示縮放按鈕，預設true，部分手機在進入此應用時顯示縮放按鈕，通過此方法設置不顯示
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);

            // optimize:
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Every load fetches fresh content from the network instead of the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // For enable java script:
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Remote debugging of web contents follows the app's debuggable flag, so it is on only
            // in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            //美化
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // Exposes JsBridge to page scripts as window.CARRIER; AdWebViewClient calls its reload
            // on one specific page.
            webView.addJavascriptInterface(new JsBridge(), "CARRIER");

            webView.setWebViewClient(new AdWebViewClient(this));
            webView.setWebChromeClient(new WebChromeClient());

            if (postData.isEmpty()) {
                // format memberID in url
                if(!url.contains("#")) {
                    if (url.contains("?")) {
                        if (!url.contains("&memberID=")) {
                            url += "&memberID=" + AppPrefs.getMemberId(this);
                        }
                    } else {
                        url += "?memberID=" + AppPrefs.getMemberId(this);
                    }
                }
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            // A value of -1, also the default when the extra is absent, keeps the layout's toolbar
            // height; any non-negative value is written into the layout params.
            int height = intentExtras.getInt("toolbar_height", -1);
            if (height > -1) {
                ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
                toolbarParams.height = height;
            }
            // reset the toolbar's absolute content insets to zero
            toolbar.setContentInsetsAbsolute(0, 0);

            toolbar.setPadding(0, 0, 0, 0);
            setSupportActionBar(toolbar);

            //3. Titles
            ActionBar actionBar = getSupportActionBar();
            // Replaces the default title with the action_bar_custom_web layout, whose back button
            // and title view are wired here.
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);// Disable the default and enable the custom
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
                View v = getLayoutInflater().inflate(R.layout.action_bar_custom_web, null);
                backButton = v.findViewById(R.id.back_button);
                backButton.setOnClickListener(this);
                titleView = v.findViewById(R.id.explore_onboarding_dialog_title_text);
                // Selection is what lets a marquee ellipsize scroll, if the layout uses one for
                // long titles.
                titleView.setSelected(true);
                titleView.setSingleLine(true);
                titleView.setText(title);
                actionBar.setCustomView(v, new Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v){

        // The back button opens the exit prompt; the confirm button requests the coins.
        switch(v.getId()) {
            case R.id.back_button:
                confirmExit();
                break;
            case R.id.go_to_coin:
                // 取得給圖
                agreeMode = 1;
                giveCoin();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel(); // avoid to callback handler before onDestroy.
        }
        if(webView != null) {
            // The true argument also clears cached disk files before the view is destroyed.
            webView.clearCache(true);
            webView.destroy();
        }
    }

    /**
     * Object exposed to page JavaScript; only its methods annotated with JavascriptInterface can
     * be called from the page.
     */
    public final class JsBridge {
        public final AdWebActivity outer = AdWebActivity.this;

        @JavascriptInterface
        public void reload() {
            // Page scripts call this on a background thread, so the work is posted onto the
            // WebView's thread.
            webView.post(new PostUrlRunnable(this));
        }
    }

    /**
     * Builds and sends the encrypted give-coin request; the reply passes through AuthRetryCallback
     * and LoadingCallback to GiveCoinCallback, which clears requestInFlight.
     */
    public final void giveCoin(){
        // 檢查有沒有在等 API response
        if (requestInFlight) {
            return;
        }
        // Set before any step that can fail, so taps during the request are ignored; it is reset
        // below on encryption failure and by GiveCoinCallback otherwise.
        requestInFlight = true;

        // A fresh event id for every attempt.
        String giveEventId = MemberEventIdGenerator.newEventId();
        // both event ids are sent empty when no root event id was passed in
        final String requestRootEventId = rootEventId.isEmpty() ? "" : rootEventId;
        final String requestAgreeRootEventId = rootEventId.isEmpty() ? "" : agreeEventId;

        final JsonObject body = AesCbcUtils.encryptObject(new ApiPost().new giveCoinByGuide(activity, missionInfo.getGuideID(), agreeMode, giveEventId, requestRootEventId, requestAgreeRootEventId));
        // A null body means encryption failed; the flag is cleared so the user can tap again after
        // the alert.
        if (body == null) {
            requestInFlight = false;
            AppPrefs.showAlertDialog(activity, getString(R.string.error_bad_public_key));
            return;
        }
        Call<ResponseBody> request = ExtensionKt.buildApiService(this).giveCoinByGuide(body);
        request.enqueue(new AuthRetryCallback<>(this,false, new LoadingCallback<>(this, new GiveCoinCallback(this))));
    }

    /**
     * Pauses the countdown while asking. The positive button is labelled Cancel and restarts the
     * timer from remainingMillis; the negative button is labelled OK and closes the screen.
     */
    public final void confirmExit() {
        if (countDownTimer != null) countDownTimer.cancel();
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setTitle(getString(R.string.label_warning));
        dialog.messageView.setText(getString(R.string.label_confirm_leave_activity));
        dialog.setPositiveButton(getString(android.R.string.cancel), new RestartTimerAction(this));
        dialog.setNegativeButton(getString(android.R.string.ok), new ActivityFinishAction(this));
        dialog.show();
    }
}
