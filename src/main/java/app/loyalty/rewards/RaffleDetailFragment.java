/*
 * Shows one raffle's details. onCreateView reads the raffle id and mode from the arguments, looks
 * up the views and calls loadDetail, which encrypts a detail request and posts it through the API
 * service wrapped in retry and loading callbacks. A response with errorCode 2000 is parsed into
 * RaffleDetailInfo, and bindDetail copies it into the views and stores the reward URL that the
 * reward button later opens in AnyActivity. A Handler shared with RaffleDetailMessageCallback lets
 * a message with what 50 run loadDetail again.
 */
package app.loyalty.rewards;

import com.google.gson.JsonObject;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo.RaffleDetailInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import base.BaseFragment;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaffleDetailFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public int raffleId;
    public String raffleMode;
    public ImageView awardImage;
    public TextView awardName;
    public TextView drawAfterDays;
    public TextView drawTime;
    public TextView description;
    public TextView notice;
    public Button rewardButton;
    /**
     * Reward page URL from the last bound detail; while empty, the reward button has nothing to
     * open.
     */
    public String rewardUrl;
    public final Handler messageHandler;

    public RaffleDetailFragment() {
        // Both start empty rather than null, so isEmpty checks and the request never see null
        // before onCreateView and bindDetail fill them.
        raffleMode = "";
        rewardUrl = "";
        // Messages obtained from this handler run on the looper of the thread that creates the
        // fragment and go to RaffleDetailMessageCallback.
        messageHandler = new Handler(new RaffleDetailMessageCallback(this));
    }

    @Override
    public final void loadData() {
    }

    public static void bindDetail(RaffleDetailFragment fragment, RaffleDetailInfo raffleDetailInfo) {
        // Square image size in pixels, 35% of the screen width truncated to int; e.g. a
        // 1080-pixel-wide screen gives (int) 378.0 = 378 for both width and height.
        int awardImgSize = (int) (CommonUtils.getScreenWidth(fragment.getActivity()) * 0.35);

        ExtensionKt.loadImage(fragment.awardImage, fragment.getActivity(), raffleDetailInfo.getImage_url(), "both", null, null, awardImgSize, awardImgSize, false);

        fragment.awardName.setText(raffleDetailInfo.getAward_name());
        fragment.drawAfterDays.setText(raffleDetailInfo.getDraw_after_days_words());
        fragment.drawTime.setText(raffleDetailInfo.getDraw_time_words());
        fragment.description.setText(raffleDetailInfo.getDescription());
        fragment.notice.setText(raffleDetailInfo.getNotice());

        fragment.rewardButton.setText(R.string.action_raffle_reward);

        fragment.rewardUrl = raffleDetailInfo.getReward_url();

        // The URL is already stored for onClick; an empty one also hides the button so there is
        // nothing to tap.
        if (raffleDetailInfo.getReward_url().isEmpty()) {
            fragment.rewardButton.setVisibility(View.GONE);
        }
    }

    public final void loadDetail() {
        // The request carries the raffle id and mode set in onCreateView; a null from
        // encryptObject shows the default error dialog and sends nothing.
        JsonObject encryptedItem = AesCbcUtils.encryptObject(new ApiPost().new GetRaffleDetail(getActivity(), raffleId, raffleMode));

        if (encryptedItem == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.text_error_default_message));
            return;
        }

        ExtensionKt
                .buildApiService(this.hostActivity)
                .getRaffleDetail(encryptedItem)
                .enqueue(new AuthRetryCallback<ResponseBody>(getActivity(), true,
                        new LoadingCallback<ResponseBody>(getActivity(), new Callback<ResponseBody>() {
                            // A failed call changes nothing on this screen.
                            @Override
                            public final void onFailure(Call<ResponseBody> call, Throwable th) {
                            }

                            @Override
                            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    ResponseBody surveyResponse = response.body();
                                    if (surveyResponse != null) {
                                        String unict = CommonUtils.unescapeHtmlAndUnicode(
                                                (new String(surveyResponse.bytes())));

                                        // The message goes to handleApiError together with the
                                        // decoded text; if it is sent, what 50 makes
                                        // RaffleDetailMessageCallback call loadDetail again.
                                        Message message = messageHandler.obtainMessage();
                                        message.what = 50;
                                        HttpUrl url = call.request().url();
                                        AppPrefs.handleApiError(getActivity(), unict, message);

                                        ResponseData responseData = new Gson().fromJson(unict, ResponseData.class);

                                        responseData.getErrorCode();
                                        responseData.getErrorMsg();
                                        Objects.toString(responseData.getData());

                                        // Only errorCode 2000 while the fragment is attached binds
                                        // the data; any other code leaves the views as they are.
                                        if (getActivity() != null && responseData.getErrorCode() == 2000) {
                                            RaffleDetailInfo detailInfo = responseData.init(responseData.getData(), RaffleDetailInfo.class);
                                            bindDetail(RaffleDetailFragment.this, detailInfo);
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Any exception while reading, parsing or binding shows the
                                    // default error dialog, but only while the fragment still has
                                    // an activity.
                                    ex.printStackTrace();
                                    if (getActivity() != null) {
                                        AppPrefs.showAlertDialog(hostActivity, getString(R.string.text_error_default_message));
                                    }
                                }
                            }
                        })
                ));
    }

    @Override
    public final void onClick(View view) {
        // Taps on other views are ignored, and an empty rewardUrl, before loading or when the
        // server sent none, does nothing.
        if (view.getId() == R.id.rewardBtn) {
            if (!rewardUrl.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.action_raffle_reward));
                bundle.putInt("type", 10);
                bundle.putString("url", rewardUrl);

                startActivity(new Intent(getActivity(), AnyActivity.class).putExtras(bundle));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.layout_raffle_detail, viewGroup, false);

        // Views are looked up before loadDetail because bindDetail writes to them; if the fragment
        // is not added, only the inflated layout is returned and no request is sent.
        if (isAdded()) {
            // A missing key falls back to id 0 and an empty mode.
            raffleId = getArguments().getInt("raffle_id", 0);
            raffleMode = getArguments().getString("raffle_mode", "");

            awardImage = rootView.findViewById(R.id.awardImg);
            awardName = rootView.findViewById(R.id.awardName);
            drawAfterDays = rootView.findViewById(R.id.textview3);
            drawTime = rootView.findViewById(R.id.drawTime);
            description = rootView.findViewById(R.id.description);
            notice = rootView.findViewById(R.id.notice);
            rewardButton = rootView.findViewById(R.id.rewardBtn);
            rewardButton.setOnClickListener(RaffleDetailFragment.this);

            loadDetail();
        }
        return rootView;
    }
}
