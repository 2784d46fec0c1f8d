/*
 * Loads a member's experience summary and detail list once, when the view model is created, and
 * exposes both with a loading flag as read-only LiveData. Failures of that load go through
 * MyLevelExceptionHandler onto exceptionFlowView for the view to collect.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.membership_level.MyExpDetail
import galdenia.mtel.loyalty.model.membership_level.MyExpInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MyLevelViewModel(application: Application) : AndroidViewModel(application) {
  private val repository = (application as InvoiceMonsterApplication).myLevelRepository

  private val loading = MutableLiveData<Boolean>()
  val loadingView: LiveData<Boolean>
    get() = loading
  private val expInfo = MutableLiveData<MyExpInfo>()
  val expInfoView: LiveData<MyExpInfo>
    get() = expInfo
  private val expDetailList = MutableLiveData<List<MyExpDetail>>()
  val expDetailListView: LiveData<List<MyExpDetail>>
    get() = expDetailList

  /**
   * With no replay or buffer, emit suspends until current collectors take the value, and a value
   * emitted while nothing collects is lost.
   */
  private val exceptionFlow = MutableSharedFlow<Exception>()
  val exceptionFlowView: MutableSharedFlow<Exception>
    get() = exceptionFlow

  init {
    // Runs on viewModelScope's main dispatcher, so LiveData values are set directly; the handler
    // also receives failures thrown inside the async children.
    viewModelScope.launch(MyLevelExceptionHandler(this)) {
      loading.value = true

      // Both requests run concurrently; results are published in order
      val deferredExpInfo = async { repository.getExpInfo() }
      val deferredExpDetailList = async {
        initAndFilterList(MyExpDetail::class.java, repository.getExpDetailList())
      }

      // If either request fails, the other is cancelled and every assignment not yet made here is
      // skipped.
      expInfo.value = deferredExpInfo.await()
      expDetailList.value = deferredExpDetailList.await()

      loading.value = false
    }
  }
}
