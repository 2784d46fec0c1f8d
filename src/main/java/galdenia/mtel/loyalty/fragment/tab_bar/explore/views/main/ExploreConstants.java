/*
 * Holds one shared integer constant, DEFAULT_TAB, whose value is zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

/**
 * 常數物件。
 */
public final class ExploreConstants {
    public static final int DEFAULT_TAB = 0;
}
