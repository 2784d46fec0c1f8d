/*
 * Declares one method that returns an integer index to callers.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

public interface IndexProvider {
    int getIndex();
}
