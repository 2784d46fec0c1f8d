/*
 * Observes the WorkInfo of the API-status check job. On success it parses the apiStatus output as
 * JSON into AppModeSwitchInfo and logs the mode. When MainActivity is the current activity, it
 * also sets that activity's view model _flag to isToNormalMode. After success or failure it
 * enqueues the same request again as unique work, so each finished run schedules the next; other
 * states change nothing.
 */
package app.di;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.activity.MainActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.model.splash.AppModeSwitchInfo;

import androidx.work.WorkManager;

import java.util.Collections;
import java.util.List;

public final class SyncStatusObserver implements Observer {
    public final InvoiceMonsterApplication application;

    public SyncStatusObserver(InvoiceMonsterApplication application) {
        this.application = application;
    }

    @Override
    public final void onChanged(Object data) {
        WorkInfo info = (WorkInfo) data;
        final OneTimeWorkRequest request = InvoiceMonsterApplication.checkApiStatusWorkRequest2;
        // A null WorkInfo is ignored entirely, including the rescheduling below.
        if (info != null) {
            if( info.getState() == WorkInfo.State.SUCCEEDED){
                try {
                    final Object anyObj = info.getOutputData().getKeyValueMap().get("apiStatus");
                    // A missing or non-String value counts as absent, and an empty string is
                    // skipped too, so no mode update happens.
                    final String appModeSwitchInfo = anyObj instanceof String ? (String) anyObj : null;
                    if (appModeSwitchInfo != null && !appModeSwitchInfo.isEmpty()) {
                        // Malformed JSON makes Gson throw; the catch only logs it, so the job is
                        // still rescheduled below.
                        final     AppModeSwitchInfo appModeSwitchInfo2 = new Gson().fromJson(appModeSwitchInfo, AppModeSwitchInfo.class);
                        ExtensionKt.logMessage(application.getApplicationContext(), "測試模式：已於6秒呼叫一次appModeSwitch, 目前狀態: " + appModeSwitchInfo2.getMode());
                        final BaseActivity currentActivity = application.currentActivity;
                        // With any other current activity, or none, the parsed result is logged
                        // but not applied.
                        if (currentActivity instanceof MainActivity) {
                            MainViewModel mainViewModel = ((MainActivity) currentActivity).mainViewModel;
                            mainViewModel._flag.setValue(appModeSwitchInfo2.isToNormalMode());
                        }
                    }
                } catch (Exception e) {
                    Log.e("SyncStatusObserver", "appModeSwitch status handling failed", e);
                }
            }

            WorkInfo.State state = info.getState();
            if (state == WorkInfo.State.FAILED ||
                    state == WorkInfo.State.SUCCEEDED) {
                Context context = application.getApplicationContext();
                WorkManager workManager = WorkManager.getInstance(context);

                // 完成或失敗後重新排入同一個檢查工作
                final ExistingWorkPolicy workPolicy = ExistingWorkPolicy.REPLACE;
                 List<OneTimeWorkRequest> requests2 = Collections.singletonList(request);
                 workManager.beginUniqueWork("SYNC_CHECK_API_STATUS", workPolicy, requests2).enqueue();
            }
        }
    }
}
