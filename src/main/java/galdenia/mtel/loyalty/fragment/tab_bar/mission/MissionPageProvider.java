/*
 * Function0 factory: each invoke builds a new MissionRecordAdapter wired to a fresh RecordActions
 * created from the held fragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import kotlin.jvm.functions.Function0;

import adapters.MissionRecordAdapter;

public final class MissionPageProvider implements Function0 {
    public final MissionRecordFragment fragment;

    public MissionPageProvider(MissionRecordFragment missionRecordFragment) {
        this.fragment = missionRecordFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // RecordActions is an inner class, so it is built through the fragment instance.
        return new MissionRecordAdapter(this.fragment.new RecordActions());
    }
}
