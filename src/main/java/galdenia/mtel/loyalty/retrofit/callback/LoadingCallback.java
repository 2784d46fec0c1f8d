/*
 * Wraps a Retrofit Callback so that a non-cancelable loading dialog shows while the call runs and
 * a failed call turns into a user-facing alert. The constructor shows the dialog only for a live
 * Activity. onResponse and onFailure each forward to the delegate first and then dismiss the
 * dialog. onFailure then picks at most one alert by matching fragments of the request URL, with a
 * distinct message for carrier endpoints during the window tested by isSpecialPeriod. Use one
 * instance per call: dismissDialog clears the dialog field, so later calls find nothing to
 * dismiss.
 */
package galdenia.mtel.loyalty.retrofit.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.dialog.LoadingDialog2;

import java.util.Objects;

import java.util.Calendar;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoadingCallback<T> implements Callback<T> {

    public final Callback<T> delegate;
    public final Context context;

    public LoadingDialog2 dialog;

    public LoadingCallback(Context context, Callback<T> delegate) {
        this.context = context;
        this.delegate = delegate;
        // Non-Activity contexts, such as an application context, get no dialog. dialog then stays
        // null and dismissDialog does nothing.
        if (context instanceof Activity) {
            if (ExtensionKt.isActivityAlive(context)) {
                LoadingDialog2 dialog = new LoadingDialog2(context, R.style.LoadingDialogTheme);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.layoutWidth = -2D;
                dialog.layoutHeight = -2D;
                FirebaseAnalytics.getInstance(context);
                // The field is assigned before show(), so a result that arrives afterwards can
                // always find the dialog to dismiss.
                this.dialog = dialog;
                dialog.rootView = View.inflate(context, R.layout.dialog_loading_callback, null);
                dialog.setContentView(dialog.rootView);
                dialog.show();
            }
        }
    }

    // 是否為單數月的 25、26 日
    public static boolean isSpecialPeriod() {
        // Calendar.DATE is the day of the month. For example, day 25 with getCurrentMonth
        // returning 3 gives 3 % 2 == 1, so the result is true; with 4 it is false. Which months
        // count as odd depends on how CommonUtils.getCurrentMonth numbers them.
        int currectDate = Calendar.getInstance().get(Calendar.DATE);
        int monthNum = CommonUtils.getCurrentMonth();
        return monthNum % 2 == 1 && (currectDate == 25 || currectDate == 26);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The delegate runs before the dismissal. If the delegate throws, dismissDialog is never
        // reached and the dialog stays up.
        delegate.onResponse(call, response);
        dismissDialog();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Only the alert selection below sits inside try. An exception from the delegate or from
        // dismissDialog is not caught here.
        delegate.onFailure(call, t);
        dismissDialog();
        try {
            // A Throwable with no message is treated as an empty message.
            String errorMessage = Objects.toString(t.getLocalizedMessage(), "");
            // The failure is judged connection-related only by the substring connect in its
            // message. In that case AppPrefs.updateProxySetting runs before any alert is chosen.
            if (errorMessage.contains("connect")) {
                context.getString(R.string.network_error);

                HttpUrl url = call.request().url();
                galdenia.mtel.loyalty.method.api.AppPrefs.updateProxySetting(context);
            }
            // All matching uses contains, so a fragment also matches longer names. For example,
            // carrierLogin matches carrierLoginByCell, and bindCarrier matches
            // bindCarrierWithoutCode.
            String requestUrl = call.request().url().toString();
            isSpecialPeriod();
            // Inside the special period, carrier-related requests get the busy-period message.
            // Outside it, they fall through to the generic branch below.
            if (isSpecialPeriod() && (
                    requestUrl.contains("carrierLogin") ||
                    requestUrl.contains("carrierRelease") ||
                    requestUrl.contains("memberCarrierCardsV2") ||
                    requestUrl.contains("updateCardEncrypt") ||
                    requestUrl.contains("getBindCarrierImageCode") ||
                    requestUrl.contains("bindCarrier") ||
                    requestUrl.contains("getCarrierTypeList") ||
                    requestUrl.contains("carrierPage") ||
                    requestUrl.contains("updateCarrierName") ||
                    requestUrl.contains("carrierLoginByCell") ||
                    requestUrl.contains("registerCarrierWithoutCode") ||
                    requestUrl.contains("bindCarrierWithoutCode")
            )) {
                AppPrefs.showAlertDialog(context, "統一發票開獎期間，系統較為繁忙，請稍後再試。");
            } else {
                // Bill-payment requests always get a retry prompt, whether or not offline mode is
                // on.
                if (requestUrl.contains("billQueryParkingFee") ||
                        requestUrl.contains("billQueryTaipeiWater") ||
                        requestUrl.contains("billQueryPhone") ||
                        requestUrl.contains("billQueryETag") ||
                        requestUrl.contains("billCheckCreditCard") ||
                        requestUrl.contains("billCheckFuelTax")) {
                    AppPrefs.showAlertDialog(context, "繳費系統尚未回應，請再試一次。");
                } else if (requestUrl.contains("getWinningListLastThreeDigits")) {
                    // 允許失敗
                } else {
                    // 版本檢查失敗不提示
                    if (requestUrl.contains("checkVersion")) {
                        HttpUrl url = call.request().url();
                    } else if (!AppPrefs.isOfflineMode(context)) {
                        // The generic network error appears only when AppPrefs reports that the
                        // app is not in offline mode. Otherwise the failure stays silent.
                        AppPrefs.showAlertDialog(context, context.getString(R.string.network_error));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown while choosing or showing the alert is printed and swallowed,
            // so this part of onFailure never rethrows.
            e.printStackTrace();
        }
    }

    /**
     * Dismiss the progress dialog
     */
    public void dismissDialog() {
        try {
            // A BaseActivity that is finishing skips dismiss(). Other contexts dismiss directly.
            if (dialog != null && dialog.isShowing()) {
                if (context instanceof BaseActivity) {
                    if (!((BaseActivity) context).isFinishing()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
            // Cleared even when dismiss was skipped, so a second call becomes a no-op.
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
