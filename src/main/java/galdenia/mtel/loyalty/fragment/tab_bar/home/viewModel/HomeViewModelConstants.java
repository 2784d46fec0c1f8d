/*
 * Holds one integer constant, DEFAULT_STATE, set to zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel;

public final class HomeViewModelConstants {
    public static final int DEFAULT_STATE = 0;
}
