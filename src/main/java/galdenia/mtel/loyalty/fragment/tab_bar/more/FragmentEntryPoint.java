/*
 * Marker interface with no members; HiltBaseProfileFragment casts its generated component to it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

public interface FragmentEntryPoint {
}
