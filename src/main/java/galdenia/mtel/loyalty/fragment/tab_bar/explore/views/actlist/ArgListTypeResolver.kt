/*
 * Maps the fragment's ARG_LIST_TYPE argument to a list tab; an unknown value, a missing key or
 * missing arguments all fall back to BrowsedTab.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist

import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel.ExploreListTab

internal class ArgListTypeResolver(
    private val fragment: ExploreActListFragment
) : () -> ExploreListTab<*> {
    override fun invoke(): ExploreListTab<*> = when (fragment.arguments?.getString("ARG_LIST_TYPE")) {
        "EXPIRED" -> ExploreListTab.ExpiredTab
        "IN_PROGRESS" -> ExploreListTab.InProgressTab
        // This branch is tested after the two literal strings, so if the label equalled one of
        // them, that earlier tab would win.
        ExploreListTab.BrowsedTab.label -> ExploreListTab.BrowsedTab
        else -> ExploreListTab.BrowsedTab
    }
}
