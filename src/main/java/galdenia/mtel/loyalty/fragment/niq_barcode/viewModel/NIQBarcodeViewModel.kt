/*
 * Holds the state for a flow in which the user scans a product's barcode and photo for a campaign,
 * uploads both, browses a paged campaign pool and upload records, and files or checks appeals.
 * Lasting state is published through LiveData, and one-shot results go through SharedFlows and
 * conflated Channels that the screen collects. Captured images are compressed in the background as
 * soon as they arrive, and the Deferred results are stored so that uploadBarcodeAndImage can await
 * them later. productCampaignId and barcodeValue are set by callers, read by the status, report
 * and upload calls, and reset by finishNIQ. Most coroutines launch with exceptionHandler, which
 * clears loading and posts the failure to lastError.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.niq_barcode.source.NIQBarcodeRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem
import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode
import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo
import galdenia.mtel.loyalty.retrofit.api.FetchCardAction
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.getMemberUploadRecords as loadMemberUploadRecords
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.NIQAppeal4204Exception
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.NIQAppeal4205Exception
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.NIQAppealPending4203Exception
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException.NIQUploadBarcode4201Exception
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class NIQBarcodeViewModel(application: Application) : AndroidViewModel(application) {
    // Bitmap
    @JvmField
    var productBitmap: Bitmap? = null
    /**
     * Each holds the encoded string from the most recent compression started for its image, and
     * each new start cancels and replaces it.
     */
    private var productImgConversion: Deferred<String>? = null
    private var barcodeConversion: Deferred<String>? = null
    // Ticket pool
    var poolExhausted = false
    /**
     * Becomes true only when a page is appended rather than refreshed, and nothing in this class
     * sets it back to false.
     */
    var poolAppended = false
    var comparisonJob: Job? = null

    var uploadRecordsEnd = false
    var pendingFlag = false

    var appealStatusJob: Job? = null

    // Upload duration
    private var uploadStartTime = 0L
    private var uploadEndTime = 0L
    /**
     * Keeps the retry flag from the latest uploadBarcodeAndImage call.
     */
    var retryUpload = false
    // Set when the user leaves a failed scan for the camera step.
    var scanFinished = false

    /**
     * The three known appeal error codes end the same way as a successful appeal, by sending Idle,
     * while any other failure is sent as UnexpectedError. Because the channel is conflated, a
     * collector that is not yet listening receives only the newest of these events.
     */
    fun createAppeal(memberUploadRecordId: Int, reasons: List<String>) {
        viewModelScope.launch {
            try {
                createAppealLoading.value = true
                repository.createAppeal(memberUploadRecordId, reasons)
                appealEventChannel.trySend(ScanState.Idle)
            } catch (e: NIQAppealPending4203Exception) {
                appealEventChannel.trySend(ScanState.Idle)
            } catch (e: NIQAppeal4204Exception) {
                appealEventChannel.trySend(ScanState.Idle)
            } catch (e: NIQAppeal4205Exception) {
                appealEventChannel.trySend(ScanState.Idle)
            } catch (e: Exception) {
                appealEventChannel.trySend(ScanState.UnexpectedError(e))
            } finally {
                createAppealLoading.value = false
            }
        }
    }

    fun getAppealComparisonDetails(currentProductCampaignId: Int) {
        // Cancelling the previous job and clearing the detail stops a slow earlier request from
        // showing another campaign's comparison.
        comparisonJob?.cancel()
        appealComparisonDetail.postValue(null)
        comparisonJob = viewModelScope.launch(ViewModelExceptionHandler(
            CoroutineExceptionHandler.Key,
            this@NIQBarcodeViewModel,
            FetchCardAction.INSTANCE)) {
                loading.postValue(true)
                try {
                    val response = repository.getAppealComparisonDetails(currentProductCampaignId)
                    appealComparisonDetail.postValue(response)
                } finally {
                    // This runs in finally, so loading is cleared even when a newer call cancels
                    // this job.
                    loading.postValue(false)
                }
            }
    }


    fun getAppealStatus(currentProductCampaignId: Int) {
        // Only the latest request can report a result, and each result carries its campaign id so
        // the collector can match it to a row.
        appealStatusJob?.cancel()
        appealStatusJob = viewModelScope.launch {
            try {
                appealStatusLoading.value = true
                val response = repository.getAppealStatus(currentProductCampaignId)
                statusEventChannel.trySend(
                    CampaignResult.Success(
                        currentProductCampaignId,
                        response
                    )
                )
            } catch (e: Exception) {
                statusEventChannel.trySend(
                    CampaignResult.UnexpectedError(
                        currentProductCampaignId,
                        e
                    )
                )
            } finally {
                appealStatusLoading.value = false
            }
        }
    }

    fun getMemberUploadRecords(refresh: Boolean, application: Application) {
        // A refresh clears the list and the end flag before the check below, so a refresh always
        // loads, while a plain load stops once uploadRecordsEnd is true.
        if (refresh) {
            uploadRecordsEnd = false
            uploadRecords.value = null
        }
        if (uploadRecordsEnd)
            return
        viewModelScope.launch(exceptionHandler) {
            // This calls the imported top-level function through its alias, which keeps it from
            // calling this member of the same name.
            loadMemberUploadRecords(refresh, application)
        }
    }

    /**
     * Pages the campaign pool. poolExhausted is set when a page comes back empty and blocks
     * further paging until a refresh resets it.
     */
    fun getPNCampaignByInvoicePool(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            poolExhausted = false
            campaigns.value = null
        }

        if (poolExhausted)
            return

        viewModelScope.launch(exceptionHandler) {
            try {
                loading.postValue(true)

                val currentList = campaigns.value.orEmpty()
                // A refresh already set campaigns to null, so it requests offset 0. Otherwise,
                // with 20 items loaded, the next request uses offset 20.
                val offset = if (shouldRefresh) 0 else currentList.size

                try {
                    val response = repository.getProductCampaignByInvoicePool(offset)
                    val newItems = response.campaigns

                    // Add impression
                    if (newItems.isNotEmpty()) {
                        val campaignIds = newItems.map { it.productCampaignId }
                        // The ids of the new page are passed to addImpression in a separate
                        // coroutine, so publishing the page does not wait for that call.
                        viewModelScope.launch {
                            addImpression(campaignIds, "upload_barcode")
                        }
                    }

                    poolExhausted = newItems.isEmpty()

                    if (shouldRefresh) {
                        campaigns.value = newItems
                    } else {
                        poolAppended = true
                        campaigns.value = currentList + newItems
                    }
                    loading.postValue(false)
                } catch (e: Exception) {
                    // On failure the loaded items are kept, and null becomes an empty list so
                    // observers see a finished state. The exception goes to lastError.
                    campaigns.value = campaigns.value ?: emptyList()
                    lastError.value = e
                }
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun getPNCampaignStatus() {
        // loading is shared by many calls here, so while any of them is running this request is
        // skipped.
        if (loading.value == true)
            return

        viewModelScope.launch(exceptionHandler) {
            loading.postValue(true)

            val response = repository.getPNCampaignStatus(productCampaignId)
            pnCampaignStatus.value = response

            loading.postValue(false)
        }
    }

    /**
     * When the call is not forced and the stored flag is false, the flag is written as true and
     * the game-rule action runs instead of the announcement load. With a null context the flag
     * reads false and nothing is saved, so every unforced call shows the rule. Only forced calls,
     * or calls made once the flag reads true, load the announcement.
     */
    fun getNpAnnouncement(context: Context?, forceShow: Boolean = false, showGameRuleAction: ViewModelFlagTrueAction) {
        val isFirstEnter = if (context != null) context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("IS_FIRST_ENTER_NIQ_BARCODE", false) else false
        if (!forceShow && !isFirstEnter){
            if (context != null) AppPrefs.getPrefs(context).edit().putBoolean("IS_FIRST_ENTER_NIQ_BARCODE", true).apply()
            showGameRuleAction.invoke()
        } else {
            viewModelScope.launch(exceptionHandler) {
                getNpAnnouncement()
            }
        }
    }

    // Leaving the campaign flow drops the product being scanned.
    fun finishNIQ() {
        // The value -1 matches the initial value of productCampaignId and marks that no campaign
        // is selected.
        productCampaignId = -1
        barcodeValue = ""
        productBitmap = null
    }

    fun clearErrors() {
        // postValue lets this be called from any thread.
        lastError.postValue(null)
        apiError.postValue(null)
    }

    fun readNpAnnouncement(announcementId: Long) {
        viewModelScope.launch(exceptionHandler) {
            loading.postValue(true)
            val response = repository.readAnnouncement(announcementId)
            loading.postValue(false)
        }
    }

    fun reportNoBarcodePN() {
        viewModelScope.launch {
            try {
                loading.value = true
                // An exception with code 4201 from the report is absorbed here, so both no-barcode
                // events below still fire. Any other failure goes to errorChannel.
                val response = try {
                    repository.reportNoBarcodePN(productCampaignId)
                } catch (e: NIQUploadBarcode4201Exception) {

                }
                noBarcodeEvents.tryEmit(Unit)
                noBarcodeChannel.trySend(Unit)
            } catch (e: Exception) {
                errorChannel.trySend(e)
            } finally {
                loading.value = false
            }
        }
    }

    fun softDeleteInvoicePool(position: Int, productCampaignId: Int) {
        viewModelScope.launch(exceptionHandler) {
            loading.postValue(true)
            try {
                repository.softDeleteInvoicePool(productCampaignId)
                // The row position travels with the result, so the list can remove the row when
                // the exception is null or restore it when the delete failed.
                deleteResult.value = null to position
            } catch (e: Exception) {
                deleteResult.value = e to position
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun startBarcodeConversion(bitmap: Bitmap) {
        barcodeConversion?.cancel()
        // Compression runs on Dispatchers.Default, and only the second element of the returned
        // pair, the encoded string, is kept for the upload.
        barcodeConversion = viewModelScope.async {
            withContext(Dispatchers.Default) {
                bitmapCompressionAsync(bitmap, MAX_BARCODE_SIZE)
            }.second
        }
    }

    fun startProductImgConversion(bitmap: Bitmap?) {
        // A null bitmap leaves any earlier conversion and its Deferred in place.
        if (bitmap == null)
            return

        productImgConversion?.cancel()
        System.currentTimeMillis()
        productImgConversion = viewModelScope.async {
            withContext(Dispatchers.Default) {
                bitmapCompressionAsync(bitmap, MAX_PRODUCT_IMG_SIZE)
            }.also {
                // The first element of the pair, the compressed bitmap, becomes productBitmap and
                // is posted for display, and the second becomes the Deferred result.
                productBitmap = it.first
                productImage.postValue(it.first)
            }.second
        }
    }

    /**
     * The cast requires the Application to be an InvoiceMonsterApplication, and any other
     * Application fails here with ClassCastException.
     */
    val repository = (application as InvoiceMonsterApplication).niqBarcodeRepository

    var invoiceCode = ""
    var barcodeValue = ""
    var productCampaignId = -1

    // Compressed bitmap: productImage
    @JvmField val productImage = MutableLiveData<Bitmap?>()
    val productImageLive: LiveData<Bitmap?> get() = productImage

    /**
     * null means the pool has not been loaded since the last refresh. After any load attempt the
     * value is a list, which may be empty.
     */
    val campaigns = MutableLiveData<List<CampaignsItem>?>()
    val campaignsLive: LiveData<List<CampaignsItem>?> get() = campaigns

    val lotteryAward = MutableLiveData<GetLotteryAwardForCurrentPeriod>()
    val lotteryAwardLive: LiveData<GetLotteryAwardForCurrentPeriod> get() = lotteryAward

    val uploadResult = MutableLiveData<UploadImageAndBarcode>()
    val uploadResultLive: LiveData<UploadImageAndBarcode> get() = uploadResult

    val uploadFailed = MutableLiveData<Boolean>()
    val uploadFailedLive: LiveData<Boolean> get() = uploadFailed

    val uploadRecords = MutableLiveData<List<UploadRecordData>?>()
    val uploadRecordsLive: LiveData<List<UploadRecordData>?> get() = uploadRecords

    val pnCampaignStatus = MutableLiveData<GetPNCampaignStatus>()
    val pnCampaignStatusLive: LiveData<GetPNCampaignStatus> get() = pnCampaignStatus

    val announcement = MutableLiveData<GetAnnouncement>()
    val announcementLive: LiveData<GetAnnouncement> get() = announcement

    @JvmField
    val deleteResult = MutableLiveData<Pair<Exception?, Int>>()
    val deleteResultLive: LiveData<Pair<Exception?, Int>> get() = deleteResult

    @JvmField
    val ruleShown = MutableLiveData<Boolean?>()
    val ruleShownLive: LiveData<Boolean?> get() = ruleShown

    internal val appealComparisonDetail = MutableLiveData<AppealComparisonDetail?>()
    val appealComparisonDetailLive: LiveData<AppealComparisonDetail?> get() = appealComparisonDetail

    /**
     * Shared by most operations, so whichever one finishes first sets this to false while others
     * may still be running.
     */
    @JvmField val loading = MutableLiveData<Boolean?>()
    val loadingLive: LiveData<Boolean?> get() = loading

    private val createAppealLoading = MutableLiveData<Boolean?>()
    val createAppealLoadingLive: LiveData<Boolean?> get() = createAppealLoading

    private val appealStatusLoading = MutableLiveData<Boolean?>()
    val appealStatusLoadingLive: LiveData<Boolean?> get() = appealStatusLoading

    val lastError = MutableLiveData<Exception?>()
    val lastErrorLive: LiveData<Exception?> get() = lastError

    @JvmField val apiError = MutableLiveData<ExceptionInfo?>()
    val apiErrorLive: LiveData<ExceptionInfo?> get() = apiError

    // Handles failures of coroutines launched without their own error handling
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        loading.postValue(false)
        // Only Exception subclasses reach lastError. Other throwables just clear loading.
        if (throwable is Exception) lastError.postValue(throwable)
    }

    @JvmField val gameRuleVisible = MutableLiveData<Boolean>()
    val gameRuleVisibleLive: LiveData<Boolean> = gameRuleVisible

    // Events
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With extraBufferCapacity 1, tryEmit does not fail for a collector that is slow to resume.
     * With no collector the event is dropped, because nothing is replayed.
     */
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    private val completeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completeEventsFlow: SharedFlow<Unit> = completeEvents.asSharedFlow()

    val noBarcodeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val noBarcodeEventsFlow: SharedFlow<Unit> = noBarcodeEvents.asSharedFlow()

    /**
     * A conflated channel holds the newest unreceived event until a collector takes it, so an
     * event sent while the screen is stopped still arrives once, and any older pending event is
     * replaced.
     */
    private val noBarcodeChannel = Channel<Unit>(Channel.CONFLATED)
    val noBarcodeFlow: Flow<Unit> = noBarcodeChannel.receiveAsFlow()

    private val errorChannel = Channel<Exception>(Channel.CONFLATED)
    val errorFlow: Flow<Exception> = errorChannel.receiveAsFlow()

    private val appealEventChannel = Channel<ScanState>(Channel.CONFLATED)
    val appealEventFlow: Flow<ScanState> = appealEventChannel.receiveAsFlow()

    private val statusEventChannel = Channel<CampaignResult>(Channel.CONFLATED)
    val statusEventFlow: Flow<CampaignResult> = statusEventChannel.receiveAsFlow()

    /**
     * This block must stay below the property declarations above, because Kotlin runs initializers
     * in order and these calls read campaigns, loading and the handlers. On creation it loads the
     * lottery award, the first campaign page and the first upload records.
     */
    init {
        viewModelScope.launch(exceptionHandler) {
            getLotteryAwardForCurrentPeriod()
        }
        getPNCampaignByInvoicePool(shouldRefresh = true)
        getMemberUploadRecords(refresh = true, application)
    }

    fun uploadBarcodeAndImage(retry: Boolean) {
        retryUpload = retry
        // The start time is taken before compression is awaited, so uploadDuration includes any
        // wait for the conversions.
        uploadStartTime = System.currentTimeMillis()
        viewModelScope.launch {
            try {
                loading.postValue(true)
                // A conversion that was never started, or whose photo was cleared with its product,
                // is sent as an empty string rather than failing the upload. Awaiting here makes the
                // upload wait for compression to finish.
                val encodedProductImg = (if (productBitmap != null) productImgConversion?.await() else null) ?: ""
                val encodedBarcode = barcodeConversion?.await() ?: ""
                val uploadDuration = System.currentTimeMillis() - uploadStartTime
                val requestStartTime = System.currentTimeMillis()

                val response = repository.uploadBarcodeAndImage(productCampaignId, barcodeValue, encodedProductImg, encodedBarcode)
                uploadEndTime = System.currentTimeMillis()
                uploadResult.value = response
            } catch (e: NIQUploadBarcode4201Exception) {
                uploadFailed.value = true
            } catch (e: Exception) {
                lastError.value = e
            } finally {
                loading.postValue(false)
            }
        }
    }

    companion object {
        /**
         * Gives a limit of 512000 for the product photo, passed as the size limit to
         * bitmapCompressionAsync.
         */
        private const val MAX_PRODUCT_IMG_SIZE = 500f * 1024f // ~500KB

        /**
         * Gives a limit of 204800 for the barcode image.
         */
        private const val MAX_BARCODE_SIZE = 200f * 1024f // 200KB

        /**
         * createTempFile already creates the file. If externalCacheDir is null, Java falls back to
         * the default temp directory. The authority string must match a FileProvider declared in
         * the manifest, or getUriForFile throws.
         */
        fun createTempImageUri(context: Context): Uri {
            val file = File.createTempFile("tmp_crop_image_file", ".png", context.externalCacheDir).apply {
                createNewFile()
                deleteOnExit()
            }
            return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        }

        /**
         * Returns a new bitmap and leaves the receiver as it is. A 90-degree turn swaps the sides,
         * so a 400x300 bitmap becomes 300x400, and filtering smooths any angle that is not a right
         * angle.
         */
        fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
            return Matrix().run {
                postRotate(degrees)
                val rotatedBitmap = Bitmap.createBitmap(this@rotateBitmap, 0, 0, width, height, this, true)
                rotatedBitmap
            }
        }
    }
}
