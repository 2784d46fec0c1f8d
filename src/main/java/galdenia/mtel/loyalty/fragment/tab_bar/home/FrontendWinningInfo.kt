/*
 * Pairs an ApiState and WinningInfo with an optional ScanInvInfo that may be null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home

import app.runnables.ApiState
import galdenia.mtel.loyalty.model.home.WinningInfo

data class FrontendWinningInfo(val type:ApiState, val winningInfo: WinningInfo, val scanInvInfo: ScanInvInfo?)
