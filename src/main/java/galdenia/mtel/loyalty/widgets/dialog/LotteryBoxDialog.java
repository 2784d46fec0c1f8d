/*
 * Runs a two-stage lottery box dialog. setupViews shows the box description with two buttons. The
 * secondary button posts the encrypted allocation ids, and a reply with error code 2000 stores the
 * returned LotteryBoxInfo and swaps in an animation layout loaded from the box list's URL. Once
 * opened is true, that same button runs the completion callback and dismisses instead. context,
 * boxListInfo and handler are not assigned in this class and must be set before they are used.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_lottery_box.LotteryBoxInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

import java.util.Objects;

import retrofit2.Call;

public final class LotteryBoxDialog extends BaseDialog implements View.OnClickListener {

    public static final int DEFAULT_REFRESH_INTERVAL = 0;
    public Context context;

    /**
     * This class never sets this flag. While it is false the secondary button opens the box; once
     * true, it runs the completion callback and dismisses.
     */
    public boolean opened;
    public TextView descriptionView;

    /**
     * Supplies the allocation ids, the description HTML and the animation URL. setupViews
     * dereferences it, so it must be set before that call.
     */
    public LotteryBoxListInfo boxListInfo;

    /**
     * Optional; it is called only from the secondary button after opened is true, just before
     * dismissal.
     */
    public CouponRefreshAction completionCallback;

    public LotteryBoxInfo lotteryBoxInfo;

    public FrameLayout animationContainer;

    public Handler handler;
    public TextView primaryButton;
    public TextView secondaryButton;

    public LotteryBoxDialog(Context context, boolean z) {
        super(context, z);
    }

    /**
     * Replaces the dialog's layout with the animation layout and fills its container with one
     * newly built Lottie view loaded from the box list's animation URL.
     */
    public static void setupAnimation(LotteryBoxDialog dialog) {

        dialog.inflateLayout(R.layout.dialog_lottery_box_animation);
        FrameLayout frameLayout = (FrameLayout) dialog.layoutView.findViewById(R.id.layout_animation);
        dialog.animationContainer = frameLayout;
        frameLayout.removeAllViews();
        CustomLottieAnimationView lottieAnimationView = new CustomLottieAnimationView(dialog.context);
        lottieAnimationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        lottieAnimationView.addAnimatorListener(new RevealAnimatorListener(dialog));
        lottieAnimationView.addLottieOnCompositionLoadedListener(new LottieRestartListener(lottieAnimationView));
        lottieAnimationView.setFailureListener(new AnimationErrorListener(dialog));
        lottieAnimationView.setAnimationFromUrl(dialog.boxListInfo.getAnimation_url());
        dialog.animationContainer.addView(lottieAnimationView);
    }

    /**
     * Inflates the first layout, routes both buttons to this dialog's onClick and renders the open
     * description as HTML. boxListInfo must already be set.
     */
    public final void setupViews() {

        inflateLayout(R.layout.dialog_lottery_box);
        primaryButton = (TextView) layoutView.findViewById(R.id.button_primary);
        secondaryButton = (TextView) layoutView.findViewById(R.id.button_secondary);
        descriptionView = (TextView) layoutView.findViewById(R.id.text_description);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        CommonUtils.setHtmlText(descriptionView, boxListInfo.getOpenbox_description());


    }

    /**
     * Builds an encrypted open request for the box's allocation ids and posts it; the result
     * arrives later in the anonymous callback.
     */
    public final void openLotteryBox() {
        ApiPost apiPost = new ApiPost();
        Context context = this.context;
        com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new openLotteryBox(context, boxListInfo.getAlloc_id_list()));

        // With no encrypted body, nothing is sent and the generic error alert is shown instead.
        if (jsonParams == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.err_generic_error));
        } else {
            Call apiCall = ExtensionKt.buildApiService(context).openLotteryBox(jsonParams);
            LoadingCallback loadingCallback = new LoadingCallback<>(context, new retrofit2.Callback<okhttp3.ResponseBody>() {


                @Override
                public final void onFailure(Call<okhttp3.ResponseBody> call, Throwable th) {
                    int interval = DEFAULT_REFRESH_INTERVAL;

                    Objects.toString(th);
                }

                @Override
                public final void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                    LotteryBoxDialog dialog;
                    dialog = LotteryBoxDialog.this;

                    try {
                        okhttp3.ResponseBody body = response.body();
                        if (body != null) {
                            // The body is read once and decoded with the platform default charset;
                            // the same string feeds both handleApiError and Gson.
                            String str = new String(body.bytes());
                            Message obtainMessage = dialog.handler.obtainMessage();
                            obtainMessage.what = 45;

                            okhttp3.HttpUrl url = call.request().url();
                            AppPrefs.handleApiError(dialog.context, str, obtainMessage);
                            // Gson returns null for an empty body. The getData call below then
                            // throws, the exception is caught, and the dialog stays as it was.
                            ResponseData responseData = new com.google.gson.Gson().fromJson(str, ResponseData.class);
                            int interval = DEFAULT_REFRESH_INTERVAL;
                            Objects.toString(responseData.getData());


                            // Only error code 2000 switches to the animation layout; any other
                            // code leaves the first layout showing.
                            if (responseData.getErrorCode() == 2000) {
                                dialog.lotteryBoxInfo = ResponseData.init(responseData.getData(), LotteryBoxInfo.class);
                                setupAnimation(dialog);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            apiCall.enqueue(new AuthRetryCallback<>(context, false, loadingCallback));
        }
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        switch (view.getId()) {
            // The primary button always starts AnyActivity with type 4 and closes the dialog,
            // whether or not the box was opened.
            case R.id.button_primary:
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.my_lottery_record));
                bundle.putInt("type", 4);
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                dismiss();
                break;
            case R.id.button_secondary:
                // Until opened is true, a tap tries to open the box; with no boxListInfo the tap
                // does nothing.
                if (opened) {
                    CouponRefreshAction couponRefreshAction = completionCallback;
                    if (couponRefreshAction != null) {
                        couponRefreshAction.onConfirmed();
                    }
                    dismiss();
                } else if (boxListInfo != null) {
                    openLotteryBox();
                }
                break;
            default:
                break;
        }
    }
}
