/*
 * Click listener chosen by action: 0 submits the personal info form through the fragment's
 * authentication view model, and any other value toggles the prize information on a quick gift
 * fragment.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class PersonalInfoOrGiftClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public PersonalInfoOrGiftClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target, so the fragment type must match the action.
        switch (action) {
            case 0:
                ((PersonalInfoFragment) target).getAuthViewModel().submit();
                break;
            default:
                ((QuickGiftFragment) target).togglePrizeInfo();
                break;
        }
    }
}
