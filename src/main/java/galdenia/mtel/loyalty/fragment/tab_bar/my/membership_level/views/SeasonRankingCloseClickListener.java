/*
 * Click listener that finishes the activity hosting the season ranking fragment. requireActivity
 * throws if the fragment is no longer attached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

public final class SeasonRankingCloseClickListener implements View.OnClickListener {
    public final SeasonRankingFragment fragment;

    public SeasonRankingCloseClickListener(SeasonRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.requireActivity().finish();
    }
}
