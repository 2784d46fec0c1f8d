/*
 * Reacts to a page change in the monster ViewPager2 by syncing the fragment's view model, stage
 * list and fruit view with the monster at the new position. It reads the current MonsterSwitchInfo
 * from the view model's LiveData and picks the selected stage for the StageAdapter. The first time
 * a max-grade monster is shown, it records that in SharedPreferences and calls showReyouthDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StageAdapter;

import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo;
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo;
import galdenia.mtel.loyalty.model.monster_setting.StageInfo;

import java.util.List;

public final class MonsterPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MonsterSwitchFragment fragment;
    public final ViewPager2 pager;

    public MonsterPageChangeCallback(MonsterSwitchFragment fragment, ViewPager2 pager) {
        super();
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        StageAdapter stageAdapter = fragment.getListAdapter();
        // Nothing is updated until the fragment has its list adapter.
        if (stageAdapter != null) {
            MonsterSettingViewModel viewModel = fragment.getMonsterViewModel();
            // The active position is stored before the lookup, so the view model matches the page
            // even when no monster data is present.
            viewModel.setActiveMonsterPos(position);
            LiveData switchInfoLive = viewModel.getMonsterSwitchInfoLive();
            MonsterSwitchInfo switchInfo = (MonsterSwitchInfo) switchInfoLive.getValue();
            List<MonsterInfo> monsters;

            MonsterInfo monsterInfo = null;
            // monsters.get(position) treats the page index as an index into the monster list.
            if (switchInfo != null && (monsters = switchInfo.getMonsters()) != null) {
                monsterInfo = monsters.get(position);
            }
            if (monsterInfo != null) {
                List<StageInfo> stages = monsterInfo.getStages();
                if (stages != null) {
                    // Index of the first selected stage, or -1 when none is selected
                    int selected = -1;
                    for (int index = 0; index < stages.size(); index++) {
                        if (stages.get(index).isSelected()) {
                            selected = index;
                            break;
                        }
                    }
                    // The selection is set only when the monster has a stage list. Example: stages
                    // selected as [no, yes, yes] give 1.
                    stageAdapter.setSelectedPosition(selected);
                }
            }
            // When there is no monster, a null list clears the adapter.
            List<StageInfo> s = monsterInfo != null ? monsterInfo.getStages() : null;
            stageAdapter.submitList(s);
            viewModel.updateMonsterInfo(monsterInfo);
            // The LiveData is read again here, so the fruit view gets the value current after
            // updateMonsterInfo.
            fragment.updateMagicFruitView((MonsterSwitchInfo) switchInfoLive.getValue(), monsterInfo);
            if (monsterInfo != null) {
                boolean maxLevelExpReached = monsterInfo.isMaxGrade();
                if (maxLevelExpReached) {
                    ViewPager2 viewpager = pager;
                    android.content.Context SharedPreferenceMonsterSwitch = viewpager.getContext();
                    boolean propertyMonster = true;
                    // The flag defaults to true when the key is absent or the context is null. It
                    // lives in the preferences file named after the package.
                    if (SharedPreferenceMonsterSwitch != null) {
                        propertyMonster = SharedPreferenceMonsterSwitch.getSharedPreferences(SharedPreferenceMonsterSwitch.getPackageName(), Context.MODE_PRIVATE).getBoolean("monster_switch_first_max_lv", true);
                    }
                    if (propertyMonster) {
                        android.content.Context currentContext = viewpager.getContext();
                        if (currentContext != null) {
                            // Writing false before the dialog is shown makes later max-grade pages
                            // skip it; apply saves asynchronously.
                            currentContext.getSharedPreferences(currentContext.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("monster_switch_first_max_lv", false).apply();
                        }
                        fragment.showReyouthDialog();
                    }
                }
            }
        }
    }
}
