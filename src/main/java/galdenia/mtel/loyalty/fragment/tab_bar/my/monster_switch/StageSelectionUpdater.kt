/*
 * Marks the tapped stage as both selected and current in the view model's monster info, then
 * resubmits the stages to the list adapter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import galdenia.mtel.loyalty.model.monster_setting.StageInfo

class StageSelectionUpdater(
    private val outer: MonsterSwitchFragment,
) : (StageInfo?, Int) -> Unit {
    override fun invoke(
        item: StageInfo?,
        position: Int,
    ) {
        // A null item is ignored even when the position is valid.
        item ?: return

        // Every stage is rewritten. Example: position 2 with 4 stages gives isSelected false,
        // false, true, false. With no monster info, null is passed to both calls below.
        val updated = outer.monsterViewModel.monsterInfoValue?.let { current ->
            current.copy(
                stages = current.stages.mapIndexed { index, stage ->
                    stage.copy(
                        isSelected = index == position,
                        isCurrentStage = index == position,
                    )
                },
            )
        }

        outer.monsterViewModel.updateMonsterInfo(updated)
        outer.listAdapter?.submitList(updated?.stages)
    }
}
