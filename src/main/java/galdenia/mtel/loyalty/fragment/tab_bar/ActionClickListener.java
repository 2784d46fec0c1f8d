/*
 * Handles a click for one of two targets chosen by the mode. On the home fragment it clears the
 * upgrade-dialog flag, then either starts nickname setup or continues the home flow. On a
 * FeedInvoiceDialog2 it passes the banner click to the dialog's view model and closes the dialog.
 * UpgradeDialogAction uses it in mode 0 as the confirm listener of the max-grade dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo;
import galdenia.mtel.loyalty.model.home.UpgradeInfo;
import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog2;

import kotlin.collections.CollectionsKt;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // mode 0 targets a NewHomeFragment, any other mode a FeedInvoiceDialog2
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NewHomeFragment fragment = (NewHomeFragment) target;
                fragment.upgradeDialogShowing = false;
                GetMonsterGradeInfo data = fragment.monsterGradeInfo;
                String nickName = data != null ? data.getNickName() : null;
                // TextUtils.isEmpty counts missing grade info, a null nickname and an empty
                // nickname alike as no nickname. Nickname setup uses the last upgrade animation
                // and does nothing when the view model has no upgrade info.
                if (TextUtils.isEmpty(nickName)) {
                    UpgradeInfo upgradeInfo = fragment.getHomeViewModel().getUpgradeInfo();
                    if (upgradeInfo != null) {
                        fragment.showNicknameSetup(CollectionsKt.last(upgradeInfo.getAnimations()));
                    }
                } else {
                    fragment.continueHomeFlow();
                    fragment.pendingUpgradeAction = null;
                }
                break;
            }
            default: {
                FeedInvoiceDialog2 dialog = (FeedInvoiceDialog2) target;
                Context ctx = dialog.getContext();
                // Without a context the banner click is skipped, but the dialog is still
                // dismissed.
                if (ctx != null) dialog.viewModel.handleBannerClick(ctx);
                dialog.dismiss();
                break;
            }
        }
    }
}
