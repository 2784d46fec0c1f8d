/*
 * Callback that stores a loaded invoice winning list in AppPrefs, using the activity's instance.
 */
package galdenia.mtel.loyalty.activity;

import java.util.List;

import galdenia.mtel.loyalty.method.api.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 清單回傳監聽 lambda
 * 清單非空時交給 AppPrefs.setInvoiceWinningList 儲存
 */
public final class SplashListLoadedListener implements Function1<List, Unit> {

    public final SplashActivity activity;

    public SplashListLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(List list) {
        // Null and empty lists are skipped, so an empty result never replaces a list that was
        // already saved.
        if (list != null && !list.isEmpty()) {
            AppPrefs.setInvoiceWinningList(activity.instance, list);
        }
        return Unit.INSTANCE;
    }
}
