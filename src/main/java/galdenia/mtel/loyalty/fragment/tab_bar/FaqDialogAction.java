/*
 * Confirm action that first closes the home view model's current dialog. It then opens the FAQ
 * page at the carrier auto-unbind search topic, launched from the fragment's host activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class FaqDialogAction extends ClickAction {

    public final NewHomeFragment fragment;

    public FaqDialogAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed() {
        NewHomeFragment fragment = this.fragment;
        fragment.getHomeViewModel().dismissDialog();
        PageLauncher.openFaq(fragment.hostActivity, FaqAccessType.Search.CARRIER_WHAT_IS_AUTO_UNBIND);
    }
}
