/*
 * Holds one public status constant, UNSET, with the value 0.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

public final class MissionStatusCodes {

     public static final int UNSET = 0;

}
