package galdenia.mtel.loyalty.fragment.tab_bar.mission;

/**
 * Injector for MissionRecordFragment. The fragment has no injected members, so injecting it sets
 * nothing.
 */
public interface MissionMarker {

    default void injectMissionRecordFragment(MissionRecordFragment fragment) {
    }
}
