/*
 * Click listener shared by two screens and chosen by action: 0 opens the terms dialog on an
 * authentication fragment, and any other value appends the digit 5 on a quick gift fragment.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public FragmentActionClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the action, or the cast throws ClassCastException.
        switch (action) {
            case 0:
                ((AuthenticationFragment) target).showTermsDialog();
                break;
            default:
                ((QuickGiftFragment) target).appendDigit("5");
                break;
        }
    }
}
