/*
 * MainActivity action callback that calls refresh(false) on the home fragment it was built with
 * each time it runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import galdenia.mtel.loyalty.activity.MainActivity;

public final class DismissHomeCallback implements MainActivity.ActionCallback {

    public final NewHomeFragment fragment;

    public DismissHomeCallback(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NewHomeFragment fragment = this.fragment;
        fragment.refresh(false);
    }
}
