/*
 * Fetches the member experience charts once, when the view model is created, and publishes them
 * through chartsView. The loading flag is raised around the single repository call. Any Exception
 * the call throws is passed by MyRankingExceptionHandler to exceptionFlowView, which collectors
 * must already observe to receive it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.model.membership_level.MemExpCharts
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MyRankingViewModel(application: Application) : AndroidViewModel(application) {
  private val repository = (application as InvoiceMonsterApplication).myLevelRepository

  private val loading = MutableLiveData<Boolean>()
  val loadingView: LiveData<Boolean>
    get() = loading
  private val charts = MutableLiveData<MemExpCharts>()
  val chartsView: LiveData<MemExpCharts>
    get() = charts

  private val exceptionFlow = MutableSharedFlow<Exception>()
  val exceptionFlowView: MutableSharedFlow<Exception>
    get() = exceptionFlow

  init {
    // If getMemExpCharts throws, the two assignments after it never run, and the exception goes to
    // the handler.
    viewModelScope.launch(MyRankingExceptionHandler(this)) {
      loading.value = true
      charts.value = repository.getMemExpCharts()
      loading.value = false
    }
  }
}
