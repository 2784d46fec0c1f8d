/*
 * Backs the phone barcode and carrier card screen: each public method starts a coroutine in
 * viewModelScope, calls PhoneBarcodeRepository or InvoiceRepository, and posts the outcome to one
 * of the LiveData pairs, where the private mutable side is written here and the read-only side is
 * observed by the UI. Methods launched with exceptionHandler let failures escape to the handler,
 * which posts them to error, while the others catch their own exceptions. getMemberCarrierCardNo
 * falls back to getMemberCarrierCards, which in turn always starts getCarrierPwdStatusLog, so one
 * call can trigger a chain of three requests.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PhoneBarcodeViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = this::class.java.simpleName
    /**
     * Both repositories come from the Application cast to InvoiceMonsterApplication, so
     * constructing this ViewModel with any other Application type throws ClassCastException.
     */
    private val repository: PhoneBarcodeRepository = (application as InvoiceMonsterApplication).phoneBarcodeRepository
    private val invoiceRepository: InvoiceRepository = (application as InvoiceMonsterApplication).invoiceRepository
    private val mutableBindSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val bindSuccess: LiveData<Boolean> = mutableBindSuccess
    private val mutableToastMessage: MutableLiveData<String> = MutableLiveData()
    val toastMessage: LiveData<String> = mutableToastMessage
    private val mutableCarrierCardInfo: MutableLiveData<CarrierCardInfoV2> = MutableLiveData()
    val carrierCardInfo: LiveData<CarrierCardInfoV2> = mutableCarrierCardInfo
    private val mutableOfflineCarrierCards: MutableLiveData<List<OfflineCarrierCards>> = MutableLiveData()
    val offlineCarrierCards: LiveData<List<OfflineCarrierCards>> = mutableOfflineCarrierCards
    /**
     * Written only by getOfflineCarrierCards: it is true when the failure is
     * CarrierVerifyCodeErrorException and false for any other exception.
     */
    internal val mutableVerifyCodeError: MutableLiveData<Boolean> = MutableLiveData()
    val verifyCodeError: LiveData<Boolean> = mutableVerifyCodeError
    private val mutableLoveCodeInfos: MutableLiveData<List<LoveCodeInfo>> = MutableLiveData()
    val loveCodeInfos: LiveData<List<LoveCodeInfo>> = mutableLoveCodeInfos
    private val mutableCarrierBindSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val carrierBindSuccess: LiveData<Boolean> = mutableCarrierBindSuccess
    private val mutableOfflineBindSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val offlineBindSuccess: LiveData<Boolean> = mutableOfflineBindSuccess
    private val mutableReleaseResult: MutableLiveData<Boolean> = MutableLiveData()
    val releaseResult: LiveData<Boolean> = mutableReleaseResult
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableCarrierCardsState: MutableLiveData<PhoneBarcodeState> = MutableLiveData()
    val carrierCardsState: LiveData<PhoneBarcodeState> = mutableCarrierCardsState
    private val mutablePwdStatus: MutableLiveData<Int> = MutableLiveData()
    val pwdStatus: LiveData<Int> = mutablePwdStatus
    private val mutableError: MutableLiveData<Exception> = MutableLiveData()
    val error: LiveData<Exception> = mutableError
    /**
     * Passing the CoroutineExceptionHandler companion as the key makes this element act as the
     * context's exception handler, so uncaught exceptions in coroutines launched with it end up in
     * error.
     */
    internal val exceptionHandler = PhoneBarcodeExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * These two flags have no logic here; they keep whatever callers set for as long as the
     * ViewModel lives.
     */
    var isDataLoaded: Boolean = false
    var isCarrierCardTypeDialogShown: Boolean = false

    fun getCarrierPwdStatusLog() {
        viewModelScope.launch(exceptionHandler) {
            val initialStatusLogResponse = repository.getCarrierPwdStatusLog()
            mutablePwdStatus.postValue(initialStatusLogResponse.carrierVerifyCodeStatus)
        }
    }

    /**
     * Success is posted only if the repository call returns; a thrown exception skips the post and
     * reaches exceptionHandler.
     */
    fun bindCarrierWithoutCode(carrierCardType: String, carrierCardNo: String, carrierVerifyCode: String, carrierName: String) {
        viewModelScope.launch(exceptionHandler) {
            repository.bindCarrierWithoutCode(carrierCardType, carrierCardNo, carrierVerifyCode, carrierName)
            mutableCarrierBindSuccess.postValue(true)
        }
    }

    /**
     * The repository's Boolean is posted unchanged, so false means the call completed but did not
     * succeed, while an exception posts nothing here.
     */
    fun carrierRelease() {
        viewModelScope.launch(exceptionHandler) {
            val result = repository.carrierRelease()
            mutableReleaseResult.postValue(result)
        }
    }

    /**
     * Nothing is posted on success; only a failure becomes visible, through error.
     */
    fun checkedVerifyCodeStatus() {
        viewModelScope.launch(exceptionHandler) {
            repository.checkedCarrierPwdStatusLog()
        }
    }

    fun fetchLoveCodeInfo() {
        viewModelScope.launch(exceptionHandler) {
            // Direct value assignment is allowed because viewModelScope runs on the main
            // dispatcher; the finally block clears loading even when the request throws, before
            // the exception reaches the handler.
            mutableLoading.value = true
            try {
                val response = invoiceRepository.getLoveCodeInfo()
                val loveCodeInfos = initAndFilterList(LoveCodeInfo::class.java, response)
                mutableLoveCodeInfos.postValue(loveCodeInfos)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    /**
     * No handler is attached, so the catch below must cover all failures; an empty cardNo posts a
     * toast and returns without touching bindSuccess or error.
     */
    fun getMemberCarrierCardNo(context: Context) {
        viewModelScope.launch {
            try {
                val response = repository.getMemberCarrierCardNo()
                if (response.cardNo.isEmpty()) {
                    mutableToastMessage.postValue(context.getString(R.string.tab_bar_more_phone_barcode_message_barcode_failure))
                    return@launch
                }
                // Both preference values are stored before bindSuccess is posted, so observers
                // reacting to true can read them.
                AppPrefs.setPhoneBarcode(context, response.cardNo)
                AppPrefs.setBarcodePhoneNumber(context, response.cellOfCardNo)
                mutableBindSuccess.postValue(true)
            } catch (e: Exception) {
                // Fall back to the card list unless the session token is invalid
                if (e !is MonsterApiErrorException.IllegalTokenStateException)
                    getMemberCarrierCards()
                // The error is posted in both cases, after the card list request has already been
                // started.
                mutableError.postValue(e)
            }
        }
    }

    /**
     * Moves carrierCardsState to Busy, then to Ready or Failed. The finally block starts
     * getCarrierPwdStatusLog whatever the outcome; it runs in its own coroutine and is not
     * awaited.
     */
    fun getMemberCarrierCards() {
        viewModelScope.launch {
            mutableCarrierCardsState.postValue(PhoneBarcodeState.Busy.INSTANCE)
            try {
                val response = repository.getMemberCarrierCards()
                mutableCarrierCardInfo.postValue(response)
                mutableCarrierCardsState.postValue(PhoneBarcodeState.Ready.INSTANCE)
            } catch (e: Exception) {
                mutableError.postValue(e)
                mutableCarrierCardsState.postValue(PhoneBarcodeState.Failed.INSTANCE)
            } finally {
                getCarrierPwdStatusLog()
            }
        }
    }

    fun getOfflineCarrierCards(context: Context) {
        viewModelScope.launch {
            try {
                // loading is set inside the try, so the finally block resets it even if the
                // repository throws.
                mutableLoading.value = true
                val response = repository.getOfflineCarrierCards(context)
                // A null response is treated as an empty list, so observers still receive a list.
                val offlineCarrierCards = initAndFilterList(OfflineCarrierCards::class.java, response ?: emptyList<OfflineCarrierCards>())
                mutableOfflineCarrierCards.postValue(offlineCarrierCards)
            } catch (e: Exception) {
                // Failures here go only to verifyCodeError, never to error.
                mutableVerifyCodeError.postValue(e is CarrierApiErrorException.CarrierVerifyCodeErrorException)
            } finally {
                mutableLoading.value = false
            }
        }
    }

    /**
     * Like bindCarrierWithoutCode but also passes the Context to the repository; success is posted
     * only if no exception is thrown.
     */
    fun offlineBindCarrier(context: Context, carrierCardType: String, carrierCardNo: String, carrierVerifyCode: String, carrierName: String) {
        viewModelScope.launch(exceptionHandler) {
            repository.offlineBindCarrier(context, carrierCardType, carrierCardNo, carrierVerifyCode, carrierName)
            mutableOfflineBindSuccess.postValue(true)
        }
    }

    /**
     * Failures are only written to the debug log and change no LiveData.
     */
    fun setCompleteWidgetMission(isWidgetSet: Boolean) {
        viewModelScope.launch {
            try {
                repository.completeWidgetMission(isWidgetSet)
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
            }
        }
    }

    // Forwards uncaught coroutine exceptions to the error LiveData
    internal class PhoneBarcodeExceptionHandler(
            key: CoroutineContext.Key<*>,
            private val model: PhoneBarcodeViewModel)
        : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        /**
         * Only Exception instances are posted; other Throwable types reach this method but are not
         * forwarded.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is Exception)
                model.mutableError.postValue(exception)
        }
    }
}
