/*
 * Holds one integer constant, DEFAULT_STATE, whose value is zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel;

public final class HomeViewModelDefaults {
    public static final int DEFAULT_STATE = 0;
}
