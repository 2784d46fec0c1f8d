/*
 * On a click, logs a select-content event under the explore label and opens the mission-center FAQ
 * page, both using the fragment's context.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class MissionCenterFaqClickListener implements View.OnClickListener {
    public final ExploreMainFragment fragment;

    public MissionCenterFaqClickListener(ExploreMainFragment exploreMainFragment) {
        this.fragment = exploreMainFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        // Without a context the click does nothing at all: no event is logged and no page is
        // opened.
        if (context != null) {
            SelectContentLogger.logSelectContent("探索", "E01探索-任務常見問題");
            PageLauncher.openFaq(context, FaqAccessType.FreshDesk.MISSION_CENTER);
        }
    }
}
