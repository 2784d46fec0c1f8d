/*
 * Empty marker interface; BaseInjectedFragment casts the generated component to it when the
 * fragment attaches.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

public interface ExploreMainFragmentInjector {
}
