/*
 * Saves the gender value through editMemberProfile, then signals completion with Unit on
 * unitEvents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

internal suspend fun MoreV2ViewModel.runEditGender(type : String, genderType : String) {
    repository.editMemberProfile(type, genderType)
    unitEvents.tryEmit(Unit)
}
