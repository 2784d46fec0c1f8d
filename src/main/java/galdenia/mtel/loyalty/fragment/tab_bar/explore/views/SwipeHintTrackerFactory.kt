/*
 * Each call builds a new ExploreAdapter from the fragment's lifecycle, its swipeHintTracker and a
 * new click handler bound to the fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import app.explore.ui.ExploreAdapter

class SwipeHintTrackerFactory(
    private val fragment: ExploreCampaignZoneFragment
) : () -> ExploreAdapter {
    override fun invoke(): ExploreAdapter =
        ExploreAdapter(
            fragment.lifecycle,
            fragment.swipeHintTracker,
            ExploreClickEventHandler(fragment)
        )
}
