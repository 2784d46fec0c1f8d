/*
 * Turns a badge id held in the saved state into a detail state for a mystery badge. Each id is
 * fetched through the shared badge gallery repository and the first entry is converted. Failures
 * become an error state, and the result is exposed as a flow that starts idle.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.MyBadgeGalleryRepository
import galdenia.mtel.loyalty.model.membership_level.asMysteryBadgeDetail

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MysteryBadgeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    private val repository: MyBadgeGalleryRepository

    init {
        this.repository =
            (application as InvoiceMonsterApplication).myBadgeGalleryRepository
    }

    /**
     * An absent id defaults to 0, which is still fetched; a new id written under ARG_BADGE_ID
     * reruns the lookup.
     */
    val state: StateFlow<MysteryBadgeDetailState> = savedStateHandle
        .getStateFlow(ARG_BADGE_ID, 0)
        .map {
            getBadgeDetail(it)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            MysteryBadgeDetailState.Idle
        )

    companion object {
        const val ARG_BADGE_ID = "ARG_BADGE_ID"
    }

    private suspend fun getBadgeDetail(badgeId: Int): MysteryBadgeDetailState {
        return try {
            val badgeDetailList = repository.getBadgeDetailList(badgeId)
            // An empty badge list throws here and lands in the Error branch, the same as a failed
            // fetch.
            val badgeDetail = badgeDetailList.badgeList[0]
            MysteryBadgeDetailState.Success(badgeDetail.asMysteryBadgeDetail())
        } catch (e: Exception) {
            MysteryBadgeDetailState.Error(e)
        }
    }
}
