/*
 * Holds one public integer constant, DEFAULT_VALUE, with the value 0.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

public final class MissionIntConstants {

    public static final int DEFAULT_VALUE = 0;
}
