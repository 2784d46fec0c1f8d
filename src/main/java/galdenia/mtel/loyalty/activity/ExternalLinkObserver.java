/*
 * Observer that forwards each non-null external-link result to handleTransferAction, split into
 * its event and its transfer data, together with the activity's instance.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult;

/**
 * 外部連結結果觀察者
 *
 * 結果為 null → 忽略
 * 非 null → 以 ExtensionKt.handleTransferAction 處理事件與跳轉資訊
 */
public final class ExternalLinkObserver implements Observer<ExternalLinkResult> {

    public final BaseActivity activity;

    public ExternalLinkObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ExternalLinkResult result) {
        // Null updates, such as a cleared value, are skipped so no transfer runs without data.
        if (result == null) return;
        ExtensionKt.handleTransferAction(
                activity.instance,
                result.getEvent(),
                result.getTransfer()
        );
    }
}
