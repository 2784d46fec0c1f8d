/*
 * Requests only the thumbnail profile field and writes the resulting thumbnail into emailState.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

import kotlin.collections.listOf

internal suspend fun MoreV2ViewModel.runGetNewMyAvatar() {
    emailState.value = repository.getMemberProfileInfo(listOf("thumbnail")).getThumbnail()
}
