package adapters;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.StageSelectionUpdater;
import galdenia.mtel.loyalty.model.monster_setting.StageInfo;

public final class StageClickListener implements View.OnClickListener {
    public final int position;
    public final StageAdapter adapter;
    public final StageInfo stage;

    public StageClickListener(int i, StageAdapter stageAdapter, StageInfo stageInfo) {
        this.position = i;
        this.adapter = stageAdapter;
        this.stage = stageInfo;
    }

    @Override
    public final void onClick(View view) {
        StageAdapter stageAdapter = this.adapter;
        // selectedPosition is read at click time, while position is fixed at construction.
        int i = stageAdapter.getSelectedPosition();
        int i2 = this.position;
        // Tapping the already selected stage does nothing, and a missing listener is skipped.
        if (i2 != i) {
            StageSelectionUpdater updater = stageAdapter.listener;
            if (updater != null) {
                updater.invoke(this.stage, Integer.valueOf(i2));
            }
        }
    }
}
