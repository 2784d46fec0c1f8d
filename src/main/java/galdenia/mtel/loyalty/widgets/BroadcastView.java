/*
 * Cycles through a list of banners in one text view. setBroadcastArrayList shows the first banner
 * and starts the slide-in animation, and this view listens to both animations to drive the rest.
 * When slide-in ends, taps are enabled and two delayed tasks are posted within the banner's stay
 * time. When slide-out ends, the view is hidden, currentIndex advances, and the next banner slides
 * in until the list runs out. A tap, or markAdShown, reports the current banner's ad id through
 * hideAdForNextTime, which sends an encrypted network request.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.niq_barcode.NiqViewDeferredRunnable;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import util.ActMultiViewHolder;

import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a sequence of banner messages, sliding each one in and out.
 */
public class BroadcastView extends ConstraintLayout implements Animation.AnimationListener, View.OnClickListener {

    public final Context context;
    public final View rootView;

    public final ImageTextView bannerText;

    /**
     * Banner list being shown. Null or empty means nothing is displayed, and each handler checks
     * its size against currentIndex before reading from it.
     */
    public List<BannerInfo> banners;
    public final Animation slideInAnimation, slideOutAnimation;
    public final NiqViewDeferredRunnable hideBannerTask;
    public final ActMultiViewHolder nextBannerTask;
    /**
     * Position in banners of the banner now on screen. It is reset to 0 by setBroadcastArrayList
     * and advanced only when slide-out ends.
     */
    public int currentIndex = 0;

    public BroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        rootView = inflate(context, R.layout.view_broadcast, this);

        bannerText = rootView.findViewById(R.id.mBroadcast_tv);

        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out);
        // The same listener serves both animations, so the callbacks below tell them apart by
        // comparing against these two fields.
        slideInAnimation.setAnimationListener(this);
        slideOutAnimation.setAnimationListener(this);

        hideBannerTask = new NiqViewDeferredRunnable(this, 1);
        nextBannerTask = new ActMultiViewHolder(this);
    }

    private BannerInfo getBannerInfo() {
        // There is no bounds check here, so callers must make sure currentIndex is below
        // banners.size() first.
        return banners.get(currentIndex);
    }

    public static void markAdShown(BroadcastView broadcastView) {
        // Does nothing when no banner is at the current index, for example after the last one has
        // slid out.
        if (broadcastView.banners == null || broadcastView.banners.size() <= broadcastView.currentIndex)
            return;
        broadcastView.hideAdForNextTime(broadcastView.getBannerInfo().getAdsId());
    }

    /**
     * This method will be invoked when an animation cycle begins.
     *
     * @param animation The animation which started.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        if (animation.equals(slideInAnimation)) {
            this.setVisibility(VISIBLE);
            // Taps are disabled while a banner slides in and re-enabled when slide-in ends.
            setOnClickListener(null);
        }
    }

    /**
     * This method will be invoked when an animation cycle ends.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (animation.equals(slideInAnimation)) {
            setOnClickListener(this);
            // Both tasks are timed from the banner's stay time. For 4000 ms, nextBannerTask runs
            // after 2000 ms and hideBannerTask after 4000 ms.
            postDelayed(nextBannerTask, getBannerInfo().getStayTime() / 2);
            postDelayed(hideBannerTask, getBannerInfo().getStayTime());
        }
        if (animation.equals(slideOutAnimation)) {
            this.setVisibility(GONE);
            // Moves to the next banner. Once the index passes the end, the view stays hidden and
            // the cycle stops.
            currentIndex++;
            if (banners == null || banners.size() <= currentIndex)
                return;
            String adsComment = getBannerInfo().getBannerComment();
            bannerText.setText(adsComment);
            startAnimation(slideInAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        //NOT IMPLEMENTED.
    }

    @Override
    public final void onClick(final View v) {
        // Removing the listener first means a second tap on the same banner does nothing until the
        // next slide-in ends.
        this.setOnClickListener(null);
        if (banners == null || banners.size() <= currentIndex)
            return;
        hideAdForNextTime(getBannerInfo().getAdsId());
        // The banner's act transfer payload is parsed as a destination. When that yields null,
        // only the ad report is sent and nothing is opened.
        FcmDestination fcmDestination = ResponseData.init(getBannerInfo().getActTransfer(), FcmDestination.class);
        if (fcmDestination != null) {
            int adsType = getBannerInfo().getEvent();
            AppPrefs.openFcmDestination(context, adsType, fcmDestination);
        }
    }

    public final void hideAdForNextTime(int adsID) {
        // The request object is encrypted before sending. A null result shows an error dialog and
        // no call is made.
        com.google.gson.JsonObject p = AesCbcUtils.encryptObject(new ApiPost().new coverAdsNotShowNextTime(context, adsID));
        if (p == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.err_encrypt));
            return;
        }

        Call<ResponseBody> res = ExtensionKt.buildApiService(context).coverAdsNotShowNextTime(p);
        // The real callback is wrapped in AuthRetryCallback, which is given the context and a flag
        // along with it.
        res.enqueue(new AuthRetryCallback<>(context, true, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An empty body ends handling with nothing shown.
                    if (response.body() == null)
                        return;
                    String jsonStr = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                    call.request().url();
                    // The unescaped body text is handed to handleApiError before being parsed into
                    // ResponseData. Any exception while reading or parsing is only printed.
                    AppPrefs.handleApiError(context, jsonStr, null);
                    ResponseData r = new Gson().fromJson(jsonStr, ResponseData.class);
                    r.getErrorCode();
                    r.getErrorMsg();
                    Objects.toString(r.getData());
                    r.isSuccess();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
            }
        }));
    }

    public void setBroadcastArrayList(List<BannerInfo> banners) {
        this.banners = banners;
        // Setting a new list always restarts from the first banner. A null or empty list returns
        // before any text or animation changes.
        currentIndex = 0;
        if (banners == null || banners.isEmpty())
            return;
        String adsComment = getBannerInfo().getBannerComment();
        bannerText.setText(adsComment);
        startAnimation(slideInAnimation);
    }

}
