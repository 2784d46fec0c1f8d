/*
 * Applies a monster switch page to MonsterSwitchFragment. It refreshes the pager and the stage
 * list, moves the pager to a position, updates the magic fruit view and the view model, and may
 * show the max-grade dialog. When the fragment already holds currentMonster, that monster, its
 * stages and the view model's activeMonsterPos take the place of the page's active monster.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.content.Context
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo

class MonsterSwitchInfoConsumer(
    private val outer: MonsterSwitchFragment,
    private val viewModel: MonsterSettingViewModel,
) : (MonsterSwitchInfo?) -> Unit {
    override fun invoke(info: MonsterSwitchInfo?) {
        info ?: return

        val monster = outer.currentMonster
        // The info's active position is used when there is no current monster, and also when the
        // view model's position is null.
        val pos = monster?.let {
            viewModel.activeMonsterPos
        } ?: info.getActiveMonsterPos()

        val selectedMonster = monster ?: info.getActiveMonster()

        outer.pagerAdapter?.apply {
            monsters = info.monsters
            notifyDataSetChanged()
        }

        // Posting defers the page change to a later message, after the adapter refresh above has
        // been issued.
        outer.binding.viewPager.post(
            SetPagePositionRunnable(outer.binding.viewPager, pos),
        )

        outer.listAdapter?.submitList(
            monster?.stages ?: info.getActiveMonsterStages(pos)
        )

        outer.updateMagicFruitView(info, selectedMonster)

        viewModel.updateMonsterInfo(selectedMonster)

        // The max-grade dialog is shown only the first time; without a context it is shown anyway.
        if (selectedMonster?.isMaxGrade == true && (outer.context?.let {
                // The flag defaults to true, so a key that was never written counts as the first
                // time.
                it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("monster_switch_first_max_lv", true)
            } ?: true)
        ) {
            // The flag is cleared before the dialog is shown, so later pages showing a max-grade
            // monster do not show the dialog again.
            outer.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("monster_switch_first_max_lv", false).apply() }
            outer.showReyouthDialog()
        }
    }
}
