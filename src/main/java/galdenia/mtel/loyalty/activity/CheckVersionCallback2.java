/*
 * Retrofit callback for the version check. onResponse unescapes the body, passes it to
 * AppPrefs.handleApiError and parses it as ResponseData. On success it decodes CheckVersionData
 * and stores the restore id, the FAQ domain and, unless the user set their own, the Lottie render
 * mode. Then one of three things happens: it restarts at SplashActivity when the update type is 1,
 * clears the stored launch screen when none is current, or downloads the launch screen image with
 * Glide. The anonymous CustomTarget writes that image to the cache and records its URL and end
 * time, and its saved flag stops onLoadCleared from wiping that record. Any exception in
 * onResponse is printed and the response is dropped.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the version check: stores the returned settings and caches the launch screen image.
 */
public final class CheckVersionCallback2 implements Callback<okhttp3.ResponseBody> {
    public final BaseActivity activity;

    public CheckVersionCallback2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        // On failure no settings are written, so previously stored values stay in effect.
        t.toString();
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> responseData) {
        BaseActivity mainActivity = this.activity;
        try {
            okhttp3.ResponseBody body = responseData.body();
            // A null body, as Retrofit returns for a non-success HTTP response, skips all
            // processing.
            if (body != null) {
                // Decodes the bytes with the platform default charset, then unescapes HTML and
                // Unicode escapes before the JSON is parsed.
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                BaseActivity instance = mainActivity.instance;
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(instance, json, null);
                ResponseData respData = new com.google.gson.Gson().fromJson(json, ResponseData.class);
                Objects.toString(respData.getData());
                // Only a successful response changes stored settings or navigates.
                if (respData.isSuccess()) {
                    CheckVersionData versionData = ResponseData.init(respData.getData(), CheckVersionData.class);
                    BaseActivity prefsContext = mainActivity.instance;
                    String restoreId = versionData.getFreshchatRestoredId();
                    AppPrefs.getPrefs(prefsContext).edit().putString("FRESH_RESTORE_ID", restoreId).apply();
                    AppPrefs.setFaqDomain(mainActivity.instance, versionData.getFaqUrl());
                    // When the user's own Lottie render switch is enabled, the server's boost mode
                    // is not saved and the stored mode is kept.
                    if (!CommonUtils.isUserLottieRenderSwitchEnabled(mainActivity.instance)) {
                        CommonUtils.saveLottieRenderMode(mainActivity.instance, versionData.getLottieBoostMode());
                    } else {
                        CommonUtils.getLottieRenderMode(mainActivity.instance);
                    }

                    // An update type of 1 opens SplashActivity and finishes this activity, which
                    // skips the launch screen handling.
                    if (versionData.getUpdateType() == 1) {
                        mainActivity.startActivity(new Intent(mainActivity, SplashActivity.class));
                        mainActivity.finish();
                    } else if (versionData.getLaunchScreenUrl().isEmpty() || versionData.getLaunchScreenEndDate() <= System.currentTimeMillis() / 1000L) {
                        AppPrefs.setLaunchScreenEndTime(mainActivity.instance, 0L);
                        AppPrefs.setLaunchScreenUrl(mainActivity.instance, "");
                    } else {
                        // Requests an image sized to the current screen width, which is passed to
                        // buildImageUrl under the "width" key.
                        int width = CommonUtils.getScreenWidth(mainActivity.instance);
                        String imageUrl = ExtensionKt.buildImageUrl(versionData.getLaunchScreenUrl(), "width", width, 0);
                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide
                            .with(mainActivity.instance)
                            .asBitmap()
                            .load(imageUrl);
                        request.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                // Set only after both the image file and its preferences are
                                // written. onLoadCleared reads it.
                                private boolean saved;

                                /**
                                 * Saves the downloaded launch screen image to the cache directory.
                                 */
                                @Override
                                public final void onResourceReady(Bitmap p0, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = p0;
                                    CheckVersionData data = versionData;
                                    CheckVersionCallback2 outer = CheckVersionCallback2.this;
                                    try {
                                        BaseActivity target = outer.activity;
                                        // Uses a fixed file name in the cache directory.
                                        // FileOutputStream truncates by default, so each download
                                        // replaces the previous image.
                                        File file = new File(target.instance.getCacheDir() + "/launch_screen.jpg");
                                        FileOutputStream out = new FileOutputStream(file);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        out.flush();
                                        out.close();
                                        // Preferences are updated only after the file is flushed
                                        // and closed, so a stored URL means the image was written.
                                        // If writing throws, the preferences stay as they were and
                                        // saved stays false.
                                        AppPrefs.setLaunchScreenEndTime(target.instance, data.getLaunchScreenEndDate());
                                        AppPrefs.setLaunchScreenUrl(target.instance, data.getLaunchScreenUrl());
                                        saved = true;
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public final void onLoadCleared(Drawable drawable) {
                                    // After a successful save, clearing the Glide load must not
                                    // erase the stored launch screen. Without a save, the record
                                    // is reset to end time 0 and an empty URL.
                                    if (saved) {
                                        return;
                                    }
                                    BaseActivity target = CheckVersionCallback2.this.activity;
                                    AppPrefs.setLaunchScreenEndTime(target.instance, 0L);
                                    AppPrefs.setLaunchScreenUrl(target.instance, "");
                                }
                            });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
