/*
 * Runs the pending upgrade step on the home fragment. At the maximum grade it shows an
 * AnimationDialog with the upgrade title and content, wiring the mode-0 ModeClickListener as its
 * close listener and the mode-0 ActionClickListener as its confirm listener. Below the maximum
 * grade it either starts nickname setup with the last upgrade animation or continues the home
 * flow. On both paths pendingUpgradeAction is cleared at the end.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.text.TextUtils;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo;
import galdenia.mtel.loyalty.model.home.UpgradeInfo;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class UpgradeDialogAction implements Function0 {

    public final UpgradeInfo upgradeInfo;
    public final NewHomeFragment fragment;

    public UpgradeDialogAction(UpgradeInfo upgradeInfo, NewHomeFragment fragment) {
        this.upgradeInfo = upgradeInfo;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UpgradeInfo currentUpgradeInfo = upgradeInfo;
        boolean isMaxGrade = currentUpgradeInfo.isMaxGrade();
        NewHomeFragment fragment = this.fragment;
        if (isMaxGrade) {
            // Set before the dialog is shown; both button listeners set it back to false.
            fragment.upgradeDialogShowing = true;
            AnimationDialog dialog = new AnimationDialog(
                    fragment.hostActivity,
                    "reyouth_4-2.json"
            );
            dialog.primaryText = fragment.hostActivity.getString(R.string.monster_upgrade_title);
            dialog.secondaryText = fragment.hostActivity.getString(R.string.monster_upgrade_content);
            String buttonText = fragment.hostActivity.getString(R.string.monster_upgrade_confirm);
            ModeClickListener modeClickListener = new ModeClickListener(fragment, 0);
            dialog.buttonText = buttonText;
            dialog.closeListener = modeClickListener;
            String buttonSubText = fragment.hostActivity.getString(R.string.widget_style_ok);
            ActionClickListener actionClickListener = new ActionClickListener(fragment, 0);
            dialog.buttonSubText = buttonSubText;
            dialog.confirmListener = actionClickListener;
            dialog.show();
        } else {
            GetMonsterGradeInfo data = fragment.monsterGradeInfo;
            String nickName = data != null ? data.getNickName() : null;
            // Missing grade info, a null nickname and an empty nickname all lead to nickname
            // setup. CollectionsKt.last throws NoSuchElementException if the animation list is
            // empty.
            if (TextUtils.isEmpty(nickName)) {
                fragment.showNicknameSetup(CollectionsKt.last(currentUpgradeInfo.getAnimations()));
            } else {
                fragment.continueHomeFlow();
            }
        }
        // Cleared as soon as the dialog is shown or the flow continues, not when a dialog button
        // is later pressed.
        fragment.pendingUpgradeAction = null;
        return Unit.INSTANCE;
    }
}
