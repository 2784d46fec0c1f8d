/*
 * Marker interface with no members; HiltBaseFragment casts its generated component to it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

public interface HiltComponentEntry {
}
