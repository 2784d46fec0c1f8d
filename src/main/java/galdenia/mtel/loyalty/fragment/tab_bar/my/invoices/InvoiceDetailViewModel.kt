/*
 * Drives the invoice detail screen: loading the detail, editing QR-code and traditional invoices,
 * deleting, donating to a charity code, listing charity codes and fetching winning-invoice carrier
 * info. Each operation calls InvoiceRepository or EInvoiceSyncRepository and publishes its outcome
 * through a private MutableLiveData exposed as read-only LiveData. Carrier info instead goes
 * through a buffered Channel exposed as a Flow. Every operation that touches loadingState sets it
 * true first and false at the end. The non-suspend methods launch in viewModelScope, while the
 * suspend methods must be called from the caller's coroutine and set loadingState.value directly,
 * so they need the main thread.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.einvoicesync.EInvoiceSyncRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult
import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import galdenia.mtel.loyalty.retrofit.api.DonateApiErrorException
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class InvoiceDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Outcomes of donateInv; each carries the LoveCodeInfo that was donated to, so the observer
     * knows which code the result belongs to. Hand-written equals and hashCode compare field
     * values the way a data class would, but the toString labels differ from the class names.
     */
    sealed class DonateResult {
        class SuccessResult(val loveCodeInfo: LoveCodeInfo) : DonateResult() {
            override fun toString(): String {
                return "Success(loveCodeInfo=$loveCodeInfo)"
            }

            /**
             * Equality rests only on loveCodeInfo, so two successes for equal codes compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SuccessResult) return false

                if (loveCodeInfo != other.loveCodeInfo) return false

                return true
            }

            override fun hashCode(): Int {
                return loveCodeInfo.hashCode()
            }
        }

        class ErrorResult(val errorMessage: String, val loveCodeInfo: LoveCodeInfo) : DonateResult() {
            override fun toString(): String {
                return "ApiError(errorMessage=$errorMessage, loveCodeInfo=$loveCodeInfo)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorResult) return false

                if (errorMessage != other.errorMessage) return false
                if (loveCodeInfo != other.loveCodeInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = errorMessage.hashCode()
                // Combines both fields in the same order equals checks them; for example, hashes 2
                // and 5 give 31 * 2 + 5 = 67.
                result = 31 * result + loveCodeInfo.hashCode()
                return result
            }
        }

        /**
         * Posted when the donate response flags the e-invoice API as not stable, carrying the
         * notice title and content from that response.
         */
        class NoticeResult(val title: String, val content: String, val loveCodeInfo: LoveCodeInfo) :
            DonateResult() {
            override fun toString(): String {
                return "ApiClose(title=$title, content=$content, loveCodeInfo=$loveCodeInfo)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NoticeResult) return false

                if (title != other.title) return false
                if (content != other.content) return false
                if (loveCodeInfo != other.loveCodeInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + content.hashCode()
                result = 31 * result + loveCodeInfo.hashCode()
                return result
            }
        }
    }

    /**
     * Both casts throw ClassCastException during construction unless the Application is an
     * InvoiceMonsterApplication.
     */
    private val syncRepository: EInvoiceSyncRepository =
        (application as InvoiceMonsterApplication).getEInvoiceSyncRepository()

    private val invoiceRepository: InvoiceRepository =
        (application as InvoiceMonsterApplication).getInvoiceRepository()

    private val donateResult = MutableLiveData<DonateResult>()
    val donateResultObservable: LiveData<DonateResult> = donateResult

    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateObservable: LiveData<Boolean> = loadingState

    /**
     * Internal rather than private so ExceptionHandler can post to it; a null value means "no
     * error", which clearError posts.
     */
    internal val errorEvent = MutableLiveData<Exception?>()
    val errorEventObservable: LiveData<Exception?> = errorEvent

    private val invoiceDetail = MutableLiveData<InvoiceDetailData>()
    val invoiceDetailObservable: LiveData<InvoiceDetailData> = invoiceDetail

    private val deleteSuccess = MutableLiveData<Boolean>()
    val deleteSuccessObservable: LiveData<Boolean> = deleteSuccess

    /**
     * The first element holds the repository result on success, and the second holds the message
     * to show when a handled API error occurs instead.
     */
    private val editQrCodeResult = MutableLiveData<Pair<EditQrCodeInvResult?, String?>>()
    val editQrCodeResultObservable: LiveData<Pair<EditQrCodeInvResult?, String?>> =
        editQrCodeResult

    private val editTraditionResult = MutableLiveData<Pair<EditTraditionInvResult?, String?>>()
    val editTraditionResultObservable: LiveData<Pair<EditTraditionInvResult?, String?>> =
        editTraditionResult

    /**
     * BUFFERED queues values sent while nothing is collecting, instead of replaying the last value
     * to new observers as LiveData would. receiveAsFlow hands each value to only one collector.
     * The Int is the targetPage passed through unchanged.
     */
    private val carrierInfoChannel = Channel<Pair<GetWinningInvoiceCarrierInfo?, Int>>(Channel.BUFFERED)
    val carrierInfoFlow: Flow<Pair<GetWinningInvoiceCarrierInfo?, Int>> = carrierInfoChannel.receiveAsFlow()

    private val duplicateInvoiceFlag = MutableLiveData<Boolean>()
    val duplicateInvoiceFlagObservable: LiveData<Boolean> = duplicateInvoiceFlag

    private val loveCodeList = MutableLiveData<List<LoveCodeInfo>>()
    val loveCodeListObservable: LiveData<List<LoveCodeInfo>> = loveCodeList

    /**
     * Used only by fetchInvoiceDetail; the CoroutineExceptionHandler companion object serves as
     * the context key.
     */
    val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)

    fun editQrCodeInvoice(
        invId: Long,
        invNum: String,
        invDate: String,
        randomNum: String,
        forceUpdate: Boolean
    ) {
        // The outer finally resets loading whichever inner branch ran, including when the
        // coroutine is cancelled.
        viewModelScope.launch {
            try {
                loadingState.postValue(true)
                try {
                    val result = invoiceRepository.editQRInvoice(
                        invId,
                        invNum,
                        invDate,
                        randomNum,
                        forceUpdate
                    )
                    editQrCodeResult.postValue(Pair(result, null))
                } catch (e: MonsterApiErrorException.ApiErrorException) {
                    editQrCodeResult.postValue(Pair(null, e.message))
                } catch (duplicateException: MonsterApiErrorException.InvoiceDuplicateException) {
                    // A duplicate posts no edit result, only this flag, so its observer must react
                    // separately.
                    duplicateInvoiceFlag.postValue(true)
                } catch (alreadyVerifiedException: MonsterApiErrorException.InvoiceAlreadyVerifiedException) {
                    // The already-verified and already-used cases show msgWithoutCode rather than
                    // the full message.
                    editQrCodeResult.postValue(Pair(null, alreadyVerifiedException.msgWithoutCode))
                } catch (alreadyUsedException: MonsterApiErrorException.InvoiceAlreadyUsedException) {
                    editQrCodeResult.postValue(Pair(null, alreadyUsedException.msgWithoutCode))
                } catch (e: Exception) {
                    errorEvent.postValue(e)
                }
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Same flow as editQrCodeInvoice, but it has no already-verified or already-used branches, so
     * those exception types, if thrown, reach the generic Exception branch.
     */
    fun editTraditionInvoice(
        invId: Long,
        invNum: String,
        invDate: String,
        comment: String,
        amount: Long,
        forceUpdate: Boolean
    ) {
        viewModelScope.launch {
            try {
                loadingState.postValue(true)
                try {
                    val result = invoiceRepository.editTraditionInvoice(
                        invId,
                        invNum,
                        invDate,
                        comment,
                        amount,
                        forceUpdate
                    )
                    editTraditionResult.postValue(Pair(result, null))
                } catch (e: MonsterApiErrorException.ApiErrorException) {
                    editTraditionResult.postValue(Pair(null, e.message))
                } catch (duplicateException: MonsterApiErrorException.InvoiceDuplicateException) {
                    duplicateInvoiceFlag.postValue(true)
                } catch (e: Exception) {
                    errorEvent.postValue(e)
                }
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    fun fetchInvoiceDetail(invSource: Int, invId: Long) {
        // There is no try/catch here: a failure in getInvoiceDetail skips the rest of the block,
        // goes to exceptionHandler, and leaves loadingState true until clearError resets it.
        viewModelScope.launch(exceptionHandler) {
            // Setting .value synchronously is allowed because viewModelScope runs on the main
            // dispatcher.
            loadingState.value = true
            val result = invoiceRepository.getInvoiceDetail(invSource, invId)
            invoiceDetail.postValue(result)
            loadingState.value = false
        }
    }

    fun getWinningInvoiceCarrierInfo(targetPage: Int, invId: Long) {
        viewModelScope.launch {
            try {
                loadingState.postValue(true)

                try {
                    val result = invoiceRepository.getWinningInvoiceCarrierInfo(invId)
                    carrierInfoChannel.send(Pair(result, targetPage))
                } catch (e: Exception) {
                    e.message
                    // On any failure a null result is still sent with the targetPage, so the
                    // collector always gets an answer for the page it requested.
                    carrierInfoChannel.send(Pair(null, targetPage))
                }
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Resets loading as well because fetchInvoiceDetail leaves it true when it fails.
     */
    fun clearError() {
        errorEvent.postValue(null)
        loadingState.value = false
    }

    /**
     * Exceptions propagate to the caller uncaught; deleteSuccess is then not posted and
     * loadingState stays true.
     */
    suspend fun deleteMemberInvoice(invId: Long, invSource: Int) {
        loadingState.value = true
        invoiceRepository.deleteMemberInvoice(invId, invSource)
        deleteSuccess.postValue(true)
        loadingState.value = false
    }

    /**
     * Turns the repository response into one of the three DonateResult cases. The finally block
     * resets loading on every path, and any exception other than EInvoiceErrorException goes to
     * errorEvent.
     */
    suspend fun donateInv(invId: Long, loveCodeInfo: LoveCodeInfo) {
        loadingState.value = true
        try {
            val updateCardEncryptData = invoiceRepository.donateInv(invId, loveCodeInfo.code)
            if (updateCardEncryptData.isEinv_api_not_stable) {
                donateResult.postValue(
                    DonateResult.NoticeResult(
                        updateCardEncryptData.einv_api_notice_title,
                        updateCardEncryptData.einv_api_notice_content,
                        loveCodeInfo
                    )
                )
            } else {
                donateResult.postValue(DonateResult.SuccessResult(loveCodeInfo))
            }
        } catch (e: DonateApiErrorException.EInvoiceErrorException) {
            // toString makes a null message the text "null" rather than throwing.
            donateResult.postValue(DonateResult.ErrorResult(e.message.toString(), loveCodeInfo))
        } catch (e: Exception) {
            errorEvent.postValue(e)
        } finally {
            loadingState.value = false
        }
    }

    /**
     * Delegates directly to the sync repository, with no loading state or error handling, and
     * returns whatever that call returns.
     */
    suspend fun fetchEInvDetailAndSendQueue(
        context: Context,
        cardNo: String,
        invNum: String,
        invDate: String,
        invSellerName: String,
        invAmount: String
    ) = syncRepository.fetchSpecificInvDetailAndSendQueue(context, cardNo, invNum, invDate, invSellerName, invAmount)

    suspend fun fetchEInvQrCodeDetailAndSendQueue(
        context: Context,
        cardNo: String,
        invNum: String,
        invPeriod: String,
        randomNumber: String,
        invId: Long,
        invDate: String
    ) = syncRepository.fetchSpecificQrCodeDetailAndSendQueue(context, cardNo, invNum, invPeriod, randomNumber, invId, invDate)

    /**
     * The repository result is cast to MutableList<*> and filtered by initAndFilterList for
     * LoveCodeInfo. Any exception propagates to the caller and leaves loadingState true.
     */
    suspend fun fetchLoveCodeInfo() {
        loadingState.value = true
        loveCodeList.postValue(initAndFilterList(LoveCodeInfo::class.java, (invoiceRepository.getLoveCodeInfo() as MutableList<*>)))
        loadingState.value = false
    }

}
