/*
 * A click advances the onboarding dialog by one page. On the last page it logs that page's close
 * content under "探索" and dismisses the dialog. Example with 3 pages: clicks at index 0 and 1
 * advance, and the click at index 2 logs and closes.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;

import kotlin.collections.CollectionsKt;

public final class ExploreOnboardingClickListener implements View.OnClickListener {
    public final ExploreOnboardingDialogFragment fragment;

    public ExploreOnboardingClickListener(ExploreOnboardingDialogFragment dialog)
    {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        ExploreOnboardingDialogFragment fragment = this.fragment;
        // getLastIndex is size minus one, so this compares the current index with the final page
        // index.
        if (fragment.getCurrentIndex() == CollectionsKt.getLastIndex(fragment.getPages()))
        {
            String closeContent = fragment.getPages().get(fragment.getCurrentIndex()).getCloseContent();

            SelectContentLogger.logSelectContent("探索", closeContent);
            fragment.dismiss();
        }
        else
        {
            fragment.goToNextPage();
        }
    }
}
