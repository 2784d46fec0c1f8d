package app.explore.ui

/**
 * A row of the explore list: a category header or a hot-act module.
 */
sealed interface ExploreListItem
