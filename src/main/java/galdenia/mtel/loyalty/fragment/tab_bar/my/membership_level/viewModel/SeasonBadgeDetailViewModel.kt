/*
 * Loads the season badge detail for the id stored under ARG_BADGE_ID in the saved state and
 * exposes it as a state flow that begins idle, with the repository taken from the application
 * object at construction.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.MyBadgeGalleryRepository
import galdenia.mtel.loyalty.model.membership_level.asSeasonBadgeDetail

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SeasonBadgeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    private val repository: MyBadgeGalleryRepository

    init {
        // Construction fails with a cast error if the application is not an
        // InvoiceMonsterApplication.
        this.repository =
            (application as InvoiceMonsterApplication).myBadgeGalleryRepository
    }

    val state: StateFlow<SeasonBadgeDetailState> = savedStateHandle
        .getStateFlow(ARG_BADGE_ID, 0)
        .map {
            getBadgeDetail(it)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            SeasonBadgeDetailState.Idle
        )

    companion object {
        const val ARG_BADGE_ID = "ARG_BADGE_ID"
    }

    private suspend fun getBadgeDetail(badgeId: Int): SeasonBadgeDetailState {
        return try {
            val badgeDetailList = repository.getBadgeDetailList(badgeId)
            // Only the first entry is used and any others are ignored; an empty list ends in
            // Error.
            val badgeDetail = badgeDetailList.badgeList[0]
            SeasonBadgeDetailState.Success(badgeDetail.asSeasonBadgeDetail())
        } catch (e: Exception) {
            SeasonBadgeDetailState.Error(e)
        }
    }
}
