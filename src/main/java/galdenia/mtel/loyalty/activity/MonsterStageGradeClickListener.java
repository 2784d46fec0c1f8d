/*
 * Click listener that saves the monster settings using the view model's monster id, the grade of
 * the current stage and the preview background.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSettingViewModel;
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo;
import galdenia.mtel.loyalty.model.monster_setting.StageInfo;

import java.util.List;

/**
 * 點擊時以目前階段的 gradeId（找不到時為 -1）呼叫 saveAllSettings
 */
public final class MonsterStageGradeClickListener implements View.OnClickListener {

    public final MonsterSettingActivity activity;

    public MonsterStageGradeClickListener(MonsterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MonsterSettingViewModel viewModel = activity.getSettingViewModel();

        // Nothing is saved while no monster info is loaded.
        if (viewModel.getMonsterInfoValue() != null) {
            int monsterId = viewModel.getMonsterId();
            // -1 is the grade sent when the stage list is null or no stage is marked current.
            int gradeId = -1;
            MonsterInfo monsterInfo = viewModel.getMonsterInfoValue();
            if (monsterInfo != null) {
                List<StageInfo> stages = monsterInfo.getStages();
                if (stages != null) {
                    StageInfo currentStage = null;
                    // The first stage flagged as current wins, and later ones are ignored.
                    // Example: stages with grades 2 (not current) and 5 (current) give gradeId 5;
                    // if none is current, gradeId stays -1.
                    for (StageInfo stage : stages) {
                        if (stage.isCurrentStage()) {
                            currentStage = stage;
                            break;
                        }
                    }
                    if (currentStage != null) {
                        gradeId = currentStage.getGradeId();
                    }
                }
            }
            // The preview background is read from the view model at click time and saved together
            // with the ids.
            viewModel.saveAllSettings(monsterId, gradeId, viewModel.getPreviewBackground());
        }
    }
}
