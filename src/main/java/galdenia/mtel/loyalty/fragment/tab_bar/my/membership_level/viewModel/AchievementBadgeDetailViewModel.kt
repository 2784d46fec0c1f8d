/*
 * Holds the badge detail screen's state. It reads a badge id from the saved arguments, takes the
 * badge gallery repository from the application, and exposes a read-only state flow that starts as
 * Idle. Construction launches loadBadgeTierList.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.MyBadgeGalleryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AchievementBadgeDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException if the application is not an InvoiceMonsterApplication.
     */
    val repository: MyBadgeGalleryRepository = (application as InvoiceMonsterApplication).getMyBadgeGalleryRepository()

    /**
     * A missing argument falls back to 0, so 0 can also mean no id was passed.
     */
    val badgeId: Int = savedStateHandle["ARG_BADGE_ID"] ?: 0


    /**
     * Internal mutable state flow.
     */
    val mutableState = MutableStateFlow<BadgeListState>(BadgeListState.Idle)

    /**
     * Screen UI state.
     */
    val state: StateFlow<BadgeListState> = mutableState.asStateFlow()

    init {
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadBadgeTierList()
        }
    }

}
