package galdenia.mtel.loyalty.fragment.tab_bar.mission;

/**
 * Empty interface with no members.
 */
public interface MissionMarker {

}
