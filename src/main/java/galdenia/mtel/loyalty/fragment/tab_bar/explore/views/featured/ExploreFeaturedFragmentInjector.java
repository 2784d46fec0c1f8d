/*
 * Declares the call through which the featured fragment's component injects an
 * ExploreFeaturedFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured;

public interface ExploreFeaturedFragmentInjector {

   void injectFeaturedFragment(ExploreFeaturedFragment fragment);
}
