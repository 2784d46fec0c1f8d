/*
 * Passes the invite code request to the repository and emits its response on inviteCodeEvents; if
 * the repository call throws, nothing is emitted.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

import galdenia.mtel.loyalty.model.home.ResendInviteCodeRequest

internal suspend fun MoreV2ViewModel.runFillUpMonsterSlaveInviteCode(request : ResendInviteCodeRequest) {
    val info = repository.fillUpMonsterSlaveInviteCode(request)
    inviteCodeEvents.tryEmit(info)
}
