/*
 * Routes one callback to one of three screens by variant: closing the lottery report, moving the
 * invoice list one period on, or applying a monster choice result to the voucher detail screen.
 * For the voucher case it shows a toast for the choice mode and builds a subtitle with the
 * selectable count highlighted, plus a description. It then refills the adapter with the monsters
 * to show and the positions to mark, and updates the action button.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report

import android.app.AlertDialog
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showMessageToast
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceListFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.VoucherDetailFragment
import galdenia.mtel.loyalty.model.voucher.MonsterChoiceInfo
import androidx.core.content.res.ResourcesCompat

/**
 * The fragment passed in must match the variant: 0 needs an InvWinningReportLotteryFragment, 1 an
 * InvoiceListFragment, and anything else a VoucherDetailFragment, or the cast throws.
 */
class WinningReportActionHandler(
    private val fragment: Fragment,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val fragment = fragment as InvWinningReportLotteryFragment
                // For variant 0 the argument is the confirm dialog, which is dismissed before the
                // host activity finishes.
                val confirmDialog = p1 as AlertDialog
                confirmDialog.dismiss()
                fragment.finishHostActivity()
            }
            1 -> {
                val fragment = fragment as InvoiceListFragment
                fragment.shiftPeriod(periodShift = 1)
            }
            else -> {
                val fragment = fragment as VoucherDetailFragment
                // A null choice leaves the screen unchanged.
                val choiceInfo = p1 as MonsterChoiceInfo?
                if (choiceInfo != null) {
                    val gson = Gson()
                    gson.toJson(choiceInfo) // 轉成JSON
                    // Only the exact string "manual" counts as manual mode; any other selection
                    // type is treated as automatic.
                    val fruitState = choiceInfo.selectionType == "manual"
                    if (fruitState) {
                        showMessageToast(fragment.requireActivity(), fragment.getString(R.string.winning_report_manual_selected))
                    } else {
                        showMessageToast(fragment.requireActivity(), fragment.getString(R.string.winning_report_auto_selected))
                    }
                    // With an empty monster list the toast is the only effect; the subtitle,
                    // adapter and button stay as they were.
                    if (choiceInfo.monsterList.isNotEmpty()) {
                        val monsterCount = fragment.viewModel.selectableCount.toString()
                        val subTitleString = SpannableStringBuilder()
                        val resources = fragment.resources
                        val highlightColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ResourcesCompat.getColor(resources, R.color.picker_text, null)
                        } else {
                            resources.getColor(R.color.picker_text)
                        }
                        val fire = ForegroundColorSpan(highlightColor)
                        val textInHtml = SpannableStringBuilder()
                        // subTitle mirrors the text appended to subTitleString so the count can be
                        // found in it. In manual mode an unknown selection type yields an empty
                        // subtitle and leaves the description empty.
                        val subTitle = when {
                            fragment.viewModel.manualSelection -> {
                                when (fragment.viewModel.selectionType) {
                                    2 -> {
                                        val text = fragment.getString(R.string.winning_report_stage_monster_count, monsterCount)
                                        subTitleString.append(text)
                                        fragment.appendHighlighted(textInHtml, R.string.winning_report_stage2_highlight, monsterCount)
                                        text
                                    }

                                    1 -> {
                                        val text = fragment.getString(R.string.winning_report_stage_monster_count, monsterCount)
                                        subTitleString.append(text)
                                        fragment.appendHighlighted(textInHtml, R.string.winning_report_stage1_highlight, choiceInfo.qualifiCount.monster.toString(), choiceInfo.qualifiCount.magicFruit.toString())
                                        text
                                    }
                                    0 -> {
                                        val text = fragment.getString(R.string.winning_report_stage0_count, monsterCount)
                                        subTitleString.append(text)
                                        fragment.appendHighlighted(textInHtml, R.string.winning_report_stage0_highlight)
                                        text
                                    }
                                    else -> ""
                                }
                            }
                            else -> {
                                if (fragment.viewModel.allSelectable) {
                                    textInHtml.append(fragment.getString(R.string.winning_report_chosen_again))
                                } else {
                                    textInHtml.append(fragment.getString(R.string.winning_report_choose))
                                }
                                val text = fragment.getString(R.string.winning_report_monster_count, monsterCount)
                                subTitleString.append(text)
                                text
                            }
                        }
                        // Only the first occurrence of the count is highlighted. Start and end are
                        // the same index, so the span covers exactly the count's characters: count
                        // "3" found at index 5 gives a span from 5 to 6. When the count is absent
                        // no span is set.
                        val start = subTitle.indexOf(monsterCount)
                        val end = subTitle.indexOf(monsterCount)
                        if (start >= 0) {
                            subTitleString.setSpan(fire, start, end + monsterCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        val binding = fragment.binding
                        binding.tvSubtitle.text = subTitleString
                        binding.tvDescription.text = textInHtml
                        // Any magic fruit qualification turns on auto-generation, which sets both
                        // the adapter's submitted flag and the final button state.
                        val autoGenerate = choiceInfo.qualifiCount.magicFruit > 0
                        // 更新怪獸清單並標記未擁有的位置
                        fragment.adapter?.let { adapter ->
                            val monsterList = choiceInfo.monsterList
                            // Both lists are emptied before the refill so no items or marks from
                            // an earlier choice remain.
                            val previouslyChosen = fragment.viewModel.allSelectable
                            val markedPositions = adapter.selectedPositions
                            val items = adapter.items
                            items.clear()
                            markedPositions.clear()
                            adapter.submitted = autoGenerate
                            adapter.selectionEnabled = fruitState
                            // Manual mode shows every monster and, with auto-generation, marks the
                            // unowned ones: owned flags [yes, no, no] mark positions 1 and 2.
                            if (fruitState) {
                                items.addAll(monsterList)
                                if (autoGenerate) {
                                    for (index in 0 until items.size) {
                                        if (!items[index].isOwn) {
                                            markedPositions.add(index)
                                        }
                                    }
                                }
                            } else {
                                // Automatic mode shows only unowned monsters, so when marking
                                // applies every index is marked: five monsters with two owned give
                                // three items, all three marked.
                                items.addAll(monsterList.filter { !it.isOwn })
                                if (previouslyChosen) {
                                    for (index in 0 until items.size) {
                                        if (!items[index].isOwn) {
                                            markedPositions.add(index)
                                        }
                                    }
                                }
                            }
                            // A full refresh is used because both the items and the marks were
                            // replaced.
                            adapter.notifyDataSetChanged()
                        }
                        // Runs even when the adapter is null, so the button reflects the new
                        // choice either way.
                        fragment.updateActionButton(autoGenerate, fruitState)
                    }
                }
            }
        }
    }
}
