/*
 * Backs the pay history screens with read-only LiveData for the log list, one payment's detail,
 * the loading state and errors, each fed through an internal mutable twin. Loads run in
 * viewModelScope with exceptionHandler, so a failed coroutine posts to error instead of crashing.
 * The repository is built once in init from the stored member id, the API service and the service
 * locator's API manager.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.pay_service.BillPaymentLogDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo

import app.provider.ServiceLocator

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import network.ApiService

class PayHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Assigned only in init, so it must be set there before any load runs.
     */
    val repository: PayHistoryRepository

    internal val mutableDetail = MutableLiveData<BillPaymentLogDetailInfo>()
    val detail: LiveData<BillPaymentLogDetailInfo> = mutableDetail

    internal val mutableLogList = MutableLiveData<List<BillPaymentLogInfo>>()
    val logList: LiveData<List<BillPaymentLogInfo>> = mutableLogList

    /**
     * The mutable twins are internal so code in this module can post values while other code only
     * observes.
     */
    @JvmField
    internal val mutableLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = mutableLoading

    @JvmField
    internal val mutableError = MutableLiveData<Exception>()
    val error: LiveData<Exception> = mutableError

    val exceptionHandler = ExceptionHandler(this)
    /**
     * Plain flag read by the scroll listener to avoid starting overlapping list loads.
     */
    var loading = false

    init {
        // The application must be an InvoiceMonsterApplication, or the cast throws and the view
        // model cannot be created.
        val app = application as InvoiceMonsterApplication
        val memberId = AppPrefs.getMemberId(app)
        val apiService = ApiService.getService()
        val apiManager = ServiceLocator.getApiManager(app)
        repository = PayHistoryRepository(memberId, apiService, apiManager)
    }

    // Forwards exceptions thrown in coroutines to the error LiveData
    class ExceptionHandler(private val viewModel: PayHistoryViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only Exception subclasses reach error; other Throwables, such as Errors, are dropped
            // here without a report.
            if (exception is Exception) {
                viewModel.mutableError.value = exception
            }
        }
    }

    /**
     * Loads one payment's detail into detail; failures go to error through exceptionHandler.
     */
    fun getBillPaymentLogDetail(paymentId: Int) {
        // Each call starts its own coroutine, so two quick calls may finish in either order, and
        // the last one to finish sets detail.
        viewModelScope.launch(exceptionHandler) {
            loadBillPaymentLogDetail(paymentId)
        }
    }
}
