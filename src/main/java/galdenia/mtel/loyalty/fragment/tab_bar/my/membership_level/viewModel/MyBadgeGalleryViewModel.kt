/*
 * Loads the user's badge gallery once, when the view model is created, and exposes a loading flag,
 * the gallery converted into category types, and a stream of load failures. The init coroutine
 * sets loading, fetches from the application's repository, publishes the categories and then
 * clears loading. An exception handler sends failures to the error flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.model.membership_level.BadgeCategoryTypes
import galdenia.mtel.loyalty.model.membership_level.getCategoryTypesArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyBadgeGalleryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = (application as InvoiceMonsterApplication).myBadgeGalleryRepository

    private val loadingState = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingState

    /**
     * Starts as an empty list, so collectors see no categories until the load finishes.
     */
    private val mutableCategories = MutableStateFlow(ArrayList<BadgeCategoryTypes>())
    val categories = mutableCategories.asStateFlow()

    private val errors = MutableSharedFlow<Exception>()
    val errorEvents = errors

    init {
        // Forwards failures of the gallery load to the error flow
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception is Exception)
                // emit suspends and the handler cannot, so it needs its own coroutine; only
                // Exception subtypes are forwarded, and other throwables are ignored here.
                viewModelScope.launch { errors.emit(exception) }
        }

        viewModelScope.launch(handler){
            // viewModelScope runs on the main thread, which setValue requires.
            loadingState.setValue(true)
            val badges = repository.getMyBadgeGallery()
            mutableCategories.emit(badges.getCategoryTypesArrayList())
            loadingState.setValue(false)
        }
    }
}
