/*
 * Turns the season id kept in saved state into the ranking screen state. Each id emitted is
 * fetched through a repository built for the stored member id, and the result becomes Success or
 * Error. The result is shared as a state flow that starts as Loading with placeholder data.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.SeasonRankingRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.ApiService

class SeasonRankingViewModel(application: Application, val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * The member id is read once, at construction, and fixed for this repository.
     */
    private val repository = (application as InvoiceMonsterApplication).let {
        // 初始化時代入會員 ID
        SeasonRankingRepository(AppPrefs.getMemberId(it), ApiService.getService(), ServiceLocator.instance.getApiManager(it))
    }

    // Screen UI state
    val uiState: StateFlow<SeasonRankingState> = savedStateHandle
        .getStateFlow("ARG_SEASON_PERIOD", "11202")
        .map { seasonId ->
            try {
                SeasonRankingState.Success(
                    data = repository.getSeasonRankingInfo(seasonId)
                )
            } catch (e: Exception) {
                // A thrown exception becomes an Error value, so the flow keeps running and a later
                // season id can still load.
                SeasonRankingState.Error(
                    exception = e
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = SeasonRankingState.Loading(
                loadingData = SeasonRankingInfo.loadingData
            )
        )
}
