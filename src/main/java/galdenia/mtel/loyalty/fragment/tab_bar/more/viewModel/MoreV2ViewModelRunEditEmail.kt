/*
 * Saves the new email through editMemberProfile, then emits true on booleanEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runEditEmail(type : String, newEmail : String) {
    repository.editMemberProfile(type, newEmail)
    booleanEvents.tryEmit(true)
}
