/*
 * Logs an invite tap, then either asks the view model for the monster slave list or opens
 * AnyActivity with a title and type extras.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger

class MoreInviteClickHandler(
    private val mode: Int,
    private val fragment: MoreV2Fragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        SelectContentLogger.logSelectContent("更多", "點擊邀請好友進入奴隸頁")
        // Any positive mode uses the view model. Zero or a negative mode starts the activity.
        if (mode > 0) {
            fragment.viewModel.getMonsterSlaveList()
        } else {
            // The bundle carries the invite title string and the integer type 46 as extras.
            fragment.startActivity(
                Intent(fragment.context, AnyActivity::class.java).putExtras(
                    Bundle().apply {
                        putString("title", fragment.getString(R.string.m_function_all_invite))
                        putInt("type", 46)
                    }
                )
            )
        }
    }
}
