/*
 * Saves the new name through editMemberProfile, then emits Unit on unitEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runEditUsername(type : String, newName : String) {
    repository.editMemberProfile(type, newName)
    unitEvents.tryEmit(Unit)
}
