/*
 * Fetches e-invoice data for the current member from either a direct invoice service or a proxy
 * service, keeps it in DAO-backed records, and pushes it as JSON messages to an SQS queue. The
 * entry points `syncAllInvoicesIfNecessary`, `fetchSpecificInvDetailAndSendQueue` and
 * `fetchSpecificQrCodeDetailAndSendQueue` first set the shared state that every other method
 * reads: `memberId`, `fetchInfo` and, in the first and last, `apiRestrictUtil`. Calling a query or
 * upload method before one of them has run fails on the uninitialized `lateinit fetchInfo`. The
 * full sync also builds `sqsClient` and then hands this repository to `SyncInvoicesTask`. Each
 * upload method reads pending records, splits them into chunks, and sends each chunk through
 * `retryWhenSendQueueFailed`. It then either records an upload time or reports the failure.
 */
package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import aws.sdk.kotlin.services.sqs.SqsClient
import aws.sdk.kotlin.services.sqs.model.MessageAttributeValue
import aws.sdk.kotlin.services.sqs.model.SendMessageRequest
import aws.sdk.kotlin.services.sqs.model.SqsException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import einvoice.sync.EInvDetailDao
import einvoice.sync.EInvDetailRecord
import einvoice.sync.EInvHeaderDao
import einvoice.sync.EInvHeadersResponseRecord
import einvoice.sync.EInvQrCodeDao
import einvoice.sync.RestrictManager
import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailData
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import galdenia.mtel.loyalty.model.einvoicesync.QueueSqsClient
import galdenia.mtel.loyalty.model.einvoicesync.ResponseRetryTimes
import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException
import network.ApiService
import invoice.client.EInvoiceService
import invoice.client.InvoiceProxyService
import invoice.client.queryCarrierInvoiceDetail
import invoice.client.queryInvoiceByBarcode
import app.session.MemberIdProvider
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class EInvoiceSyncRepository(
  val memberIdProvider: MemberIdProvider,
  val monsterService: ApiService,
  val eInvService: EInvoiceService,
  val monsterProxyService: InvoiceProxyService,
  val apiManager: ApiManager,
  val headersResponseRecordDao: EInvHeaderDao,
  val detailResponseRecordDao: EInvDetailDao,
  val qrCodeDetailResponseRecordDao: EInvQrCodeDao,
  val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  /**
   * Stays empty until an entry point copies the provider's id here. Every request body and queue
   * message built afterwards uses this value.
   */
  var memberId = ""

  /**
   * Replaced by each entry point with a freshly fetched value. A null fetch result throws at the
   * `!!` instead of being stored.
   */
  lateinit var fetchInfo: FetchEInvInfo
  /**
   * Only `syncAllInvoicesIfNecessary` assigns this. If the queue access info is null, the previous
   * client, or null, is kept.
   */
  var sqsClient: SqsClient? = null
  lateinit var apiRestrictUtil: RestrictManager
  /**
   * Optional hook used by `showDebugAlert`. When it is null, alerts are dropped.
   */
  var debugAlertCallback: (suspend (message: String) -> Unit)? = null

  /**
   * Failures inside the callback are printed and swallowed, so a broken alert hook never
   * interrupts the sync that raised it.
   */
  suspend fun showDebugAlert(message: String) {
    try {
      debugAlertCallback?.invoke(message)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 同步所有發票資料
   */
  suspend fun syncAllInvoicesIfNecessary(context: Context) {
    // Read before switching to `ioDispatcher`, so every step inside the block sees the same member
    // id.
    memberId = memberIdProvider.getMemberId()
    withContext(ioDispatcher) {
      // Fetch E-Inv Info
      fetchInfo = fetchFrontendInvInfo()!!
      Gson().toJson(fetchInfo)

      fetchInfo.dataSource

      // Must run before `instance` is read below. If `init` leaves `instance` null, `checkNotNull`
      // throws `IllegalStateException` and the sync stops before any SQS setup.
      RestrictManager.init(context, AppPrefs.getRecentInvRestrictInfo(context))
      apiRestrictUtil = checkNotNull(RestrictManager.instance) {
        "EInvAPIRestrictUtil is not initialized, call init(context) first."
      }

      val cardEncrypt = fetchInfo.cardEncrypt

      // Stored in the prefs returned by `AppPrefs.getPrefs`. The verify flag below goes to the
      // separate package-named prefs that `syncCarrierVerifyStatus` checks.
      AppPrefs.getPrefs(context).edit().putString("CARD_ENCRYPT", cardEncrypt).apply()
      // reset 狀態
      context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        .putBoolean("IS_VERIFY_CODE_UPDATING", false).apply()

      // Initialize SQS Client
      fetchInfo.getQueueAccessInfo()?.let { credential ->
        val region = fetchInfo.region

        // An empty region yields no client. In that case every later `sendEInvoiceDataToQueue`
        // call fails its `require` check.
        sqsClient = if (region.isNotEmpty()) {
          QueueSqsClient.create(
            region = region,
            accessKeyId = credential.accessKey,
            secretAccessKey = credential.secretKey,
          )
        } else {
          null
        }
      }

      // The QR code sync and the card sync (carrier check, headers, details and their uploads)
      // run as jobs of this scope; withContext waits for both.
      SyncInvoicesTask(fetchInfo.getDecodedAppId(), fetchInfo, this@EInvoiceSyncRepository, context).run(this)
    }
  }

  /**
   * Depends on `fetchInfo` and `memberId` from an entry point. The timestamp argument comes from
   * `getAdjustedTimestamp`.
   */
  suspend fun verifyCarrierBeforeFetch(context: Context): Boolean {
    val response = monsterProxyService.queryCarrierAggregate(
      apiManager.getMonsterProxyHeaders(),
      "2.0",
      "0000000123",
      "qryCarrierAgg",
      fetchInfo.cardType,
      fetchInfo.cardNo,
      fetchInfo.cardEncrypt,
      getAdjustedTimestamp(),
      memberId,
      "Android",
    )

    // A non-numeric or null `code` becomes null here, which falls through to `false` with no
    // status sync.
    val responseCode = response.code?.toLongOrNull()
    // Only code 200 passes. 919 also syncs a failed status. Any other code returns false without
    // syncing anything.
    return if (responseCode == 200L) {
      syncCarrierVerifyStatus(context, true)
      true
    } else {
      if (responseCode == 919L) {
        syncCarrierVerifyStatus(context, false)
      }
      false
    }
  }

  /**
   * Each stored QR record is uploaded on its own. For example, 250 details become chunks of 100,
   * 100 and 50, which are three messages with the same `invId` and card number.
   */
  suspend fun uploadAvailableQrCodeInvoices(queueUrl: String, retryCount: Int) {
    val availableQrCodes = qrCodeDetailResponseRecordDao.getAllRecords()
    if (availableQrCodes.isEmpty()) {
      return
    }

    // A record with null or empty details still yields one chunk, `listOf(null)`. That chunk sends
    // the original response unchanged.
    availableQrCodes.forEach { record ->
      // split QR code details into chunks of at most 100
      val chunkedDetails = record.originResponse.details
        ?.takeIf { it.isNotEmpty() }
        ?.let { details ->
          if (details.size > 100) details.chunked(100) else listOf(details)
        }
        ?: listOf(null)

      // Counts only chunks whose send succeeded. A chunk that fails after all retries keeps this
      // below `chunkedDetails.size`.
      var sentChunks = 0
      chunkedDetails.forEach { detailChunk ->
        val response = detailChunk?.let { record.originResponse.copy(details = it) }
          ?: record.originResponse

        val uploadData = UploadEInvoiceData(
          memberId = memberId,
          cardNo = record.requestCardNo,
          appID = fetchInfo.getEncodedAppId(),
          invHeader = null,
          invDetail = emptyList(),
          qrCodeInvDetail = listOf(EInvQrCodeDetailData(record.invId, response)),
          retryTimes = ResponseRetryTimes(0, 0, record.retryCount),
        )

        retryWhenSendQueueFailed(
          retryCount = retryCount,
          block = {
            sendEInvoiceDataToQueue(queueUrl, uploadData)
          },
          onFinished = { e ->
            if (e == null) {
              sentChunks++
            } else {
              handleSendException(e, uploadData)
            }
          },
        )
      }

      // The upload time is keyed on record.invId, so it is written only once every chunk
      // succeeds.
      if (sentChunks == chunkedDetails.size) {
        qrCodeDetailResponseRecordDao.deleteBetween(record.invId, System.currentTimeMillis())
      }
    }
  }

  /**
   * Oversized headers are split so no message carries more than 150 invoices. Upload time is then
   * recorded per `dateRange`, not per message.
   */
  suspend fun uploadAvailableHeaders(queueUrl: String, retryCount: Int) {
    val availableHeaders = headersResponseRecordDao.getAll()
    Objects.toString(availableHeaders)
    if (availableHeaders.isEmpty()) {
      return
    }

    // split headers with more than 150 invoices into several records
    val uploadHeaders = ArrayList<EInvHeadersResponseRecord>()
    // For example, a 320-invoice header becomes three records with 150, 150 and 20 invoices. All
    // three share the original `dateRange` and `retryCount`.
    val (oversizedHeaders, normalHeaders) = availableHeaders.partition {
      it.originResponse.eInvoiceDetails.size > 150
    }
    if (oversizedHeaders.isNotEmpty()) {
      uploadHeaders.addAll(
        oversizedHeaders.map { record ->
          record.originResponse.eInvoiceDetails.chunked(150)
            .map { chunk -> record.originResponse.copy(eInvoiceDetails = chunk) }
            .map { response -> record.copy(originResponse = response) }
        }.flatten(),
      )
    }
    // The split chunks go first, followed by the headers that were already small enough.
    uploadHeaders.addAll(normalHeaders)
    uploadHeaders.toString()
    // Counts messages per `dateRange`. In the 320-invoice example this stores 3, so the upload
    // time is written only after the third success.
    val chunkCounts = uploadHeaders.groupingBy { it.dateRange }.eachCount()
    // Records successful sends per `dateRange`. A `dateRange` with any failed chunk never reaches
    // its count, so it stays pending for the next run.
    val sentCounts = HashMap<String, Int>()

    uploadHeaders.toList().forEach { record ->
      val uploadData = UploadEInvoiceData(
        memberId = memberId,
        cardNo = record.requestCardNo,
        appID = fetchInfo.getEncodedAppId(),
        invHeader = record.originResponse,
        invDetail = emptyList(),
        qrCodeInvDetail = emptyList(),
        retryTimes = ResponseRetryTimes(record.retryCount, 0, 0),
      )
      Gson().toJson(uploadData)

      retryWhenSendQueueFailed(
        retryCount = retryCount,
        block = {
          sendEInvoiceDataToQueue(queueUrl, uploadData)
        },
        onFinished = { e ->
          if (e == null) {
            // The stored record is looked up again by dateRange, so the details of every invoice in
            // the full header are marked only once every chunk of that dateRange succeeds.
            val sent = (sentCounts[record.dateRange] ?: 0) + 1
            sentCounts[record.dateRange] = sent
            if (sent == chunkCounts[record.dateRange]) {
              updateHeadersUploadTime(record.dateRange, true)
            }
          } else {
            handleSendException(e, uploadData)
          }
        },
      )
    }
  }

  /**
   * Pending details are sent in messages of at most 50. For example, 120 records become chunks of
   * 50, 50 and 20, and each chunk is marked uploaded independently.
   */
  suspend fun uploadAvailableDetails(queueUrl: String, retryCount: Int) {
    val availableDetails = detailResponseRecordDao.getPendingDetails()
    Gson().toJson(availableDetails)
    if (availableDetails.isEmpty()) {
      return
    }

    val chunkedDetails = if (availableDetails.size > 50) {
      availableDetails.chunked(50)
    } else {
      listOf(availableDetails)
    }

    chunkedDetails.forEach { records ->
      records.size
      // Every pending record must carry a response. A null `originResponse` throws here and stops
      // the remaining chunks.
      val details = records.map { it.originResponse!! }
      // The retry counts of the chunk's records are summed into the message. Records with counts
      // 1, 0 and 2 report 3.
      val detailRetryCount = records.sumOf { it.retryCount }

      val uploadData = UploadEInvoiceData(
        memberId = memberId,
        cardNo = fetchInfo.cardNo,
        appID = fetchInfo.getEncodedAppId(),
        invHeader = null,
        invDetail = details,
        qrCodeInvDetail = emptyList(),
        retryTimes = ResponseRetryTimes(0, detailRetryCount, 0),
      )
      Gson().toJson(uploadData)

      retryWhenSendQueueFailed(
        retryCount = retryCount,
        block = {
          sendEInvoiceDataToQueue(queueUrl, uploadData)
        },
        onFinished = { e ->
          if (e == null) {
            updateDetailsUploadTime(records, true)
          } else {
            handleSendException(e, uploadData)
          }
        },
      )
    }
  }

  /**
   * Returns epoch seconds plus 50. For example, 10_000_999 ms becomes 10_000 s and then 10_050.
   */
  fun getAdjustedTimestamp(): Long {
    val currentTimeInSec = System.currentTimeMillis() / 1000
    return currentTimeInSec + 50
  }

  /**
   * Runs block with the attempt number until it returns normally; error 919 stops all further
   * retries (see RetryWhenSyncDataFailed.kt).
   */
  suspend fun retryWhenSyncDataFailed(
    times: Int,
    context: Context,
    block: suspend (Int) -> Unit,
  ) = retryWhenSyncDataFailed(times, block, this, context)

  /**
   * Makes `retryCount + 1` attempts at most. With `retryCount` 2, a block that fails twice and
   * then succeeds calls `onFinished(null)` once. A block that fails three times calls `onFinished`
   * once with the third exception.
   */
  suspend fun retryWhenSendQueueFailed(
    retryCount: Int,
    block: suspend () -> Unit,
    onFinished: suspend (e: Exception?) -> Unit,
  ) {
    coroutineScope {
      var lastException: Exception? = null
      // A negative `retryCount` gives zero attempts. `lastException` then stays null, so
      // `onFinished` is never called.
      repeat(retryCount + 1) {
        try {
          block()
        } catch (e: Exception) {
          lastException = e
          // Returning from `repeat` only ends this attempt, so the loop moves on to the next one.
          return@repeat
        }
        // Runs outside the `try`, so an exception thrown by the success callback propagates
        // instead of triggering another attempt.
        onFinished(null)
        return@coroutineScope
      }
      lastException?.let { onFinished(it) }
    }
  }

  /**
   * Builds the status body from `memberId` and the current card fields. The body is encrypted and
   * the request is passed as a lambda to `carrierEncryptStatusLogRequest`, which decides when to
   * run it.
   */
  private suspend fun carrierEncryptStatusLog(isValid: Boolean) {
    carrierEncryptStatusLogRequest(apiManager, httpRequest = {
      val body = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("is_valid", isValid)
        addProperty("platform", "android")
        addProperty("card_no", fetchInfo.cardNo)
        addProperty("card_encrypt", fetchInfo.cardEncrypt)
      }

      val encryptedBody = body.encryptJson(false)
      val headers = apiManager.getApiKeyHeaders("")
      monsterService.logCarrierEncryptStatus(headers, body = encryptedBody)
    })
  }

  suspend fun syncTargetQrCodeInvoicesWithoutDB(
    invNum: String,
    invPeriod: String,
    randomNumber: String,
    invDate: String,
  ): EInvQrCodeResponse? {
    // The raw response, or null; the caller checks the code.
    return if (!fetchInfo.isMonsterProxy()) {
      // Without the proxy, the direct invoice service is called. The proxy branch below differs
      // only in adding the proxy headers from `apiManager`.
      eInvService.queryInvoiceByBarcode(
        invNum = invNum,
        invTerm = invPeriod,
        invDate = invDate,
        randomNumber = memberId,
        barCodeToken = randomNumber,
        sellerBan = fetchInfo.getDecodedAppId(),
      )
    } else {
      monsterProxyService.queryInvoiceByBarcode(
        header = apiManager.getMonsterProxyHeaders(),
        invNum = invNum,
        invTerm = invPeriod,
        invDate = invDate,
        randomNumber = memberId,
        barCodeToken = randomNumber,
        sellerBan = fetchInfo.getDecodedAppId(),
      )
    }
  }

  /**
   * Writes `currentTime` to the header row. Passing `false` resets it to 0. The same value is then
   * copied to every detail row whose invoice number appears in the stored header.
   */
  suspend fun updateHeadersUploadTime(dateRange: String, isUploaded: Boolean) {
    val currentTime = if (isUploaded) System.currentTimeMillis() else 0L

    headersResponseRecordDao.updateUploadTime(currentTime, dateRange)
    val existingRecord = headersResponseRecordDao.getByDateRange(dateRange)

    val eInvList = existingRecord?.originResponse?.eInvoiceDetails
    // If no header is stored for `dateRange`, or it has no invoice list, only the header row is
    // updated.
    val invNumList = eInvList?.map { it.invNum } ?: return
    invNumList.forEach { invNum ->
      detailResponseRecordDao.updateHeaderUploadTime(currentTime, invNum)
    }
  }

  /**
   * Each record is updated by its `headerInvNum`. Records that share an invoice number therefore
   * update the same rows more than once.
   */
  suspend fun updateDetailsUploadTime(
    details: List<EInvDetailRecord>,
    isUploaded: Boolean,
  ) {
    val currentTime = if (isUploaded) System.currentTimeMillis() else 0L

    details.forEach { detail ->
      detailResponseRecordDao.updateDetailUploadTime(
        currentTime,
        detail.headerInvNum,
      )
    }
  }

  suspend fun sendEInvoiceDataToQueue(
    queueUrl: String,
    uploadEInvoiceData: UploadEInvoiceData,
  ) {
    Gson().toJson(uploadEInvoiceData)

    // Sent as a `ContentType` string attribute with the value `application/json`, next to the JSON
    // body.
    val contentTypeAttribute = MessageAttributeValue {
      dataType = "String"
      stringValue = "application/json"
    }
    val messageAttributes = mutableMapOf<String, MessageAttributeValue>()
    messageAttributes["ContentType"] = contentTypeAttribute

    val sendMessageRequest = SendMessageRequest {
      this.queueUrl = queueUrl
      messageBody = Gson().toJson(uploadEInvoiceData)
      this.messageAttributes = messageAttributes
    }

    // A failed send surfaces as an exception from `sendMessage`, typically an `SqsException`.
    // `retryWhenSendQueueFailed` turns that into another attempt.
    val sentMessageOutput = sqsClient?.sendMessage(sendMessageRequest)

    // A null sqsClient makes every attempt throw IllegalArgumentException. That is not an
    // SqsException, so after the retries it goes to FirebaseCrashlytics.
    require(sentMessageOutput != null) {
      "oops!! SqsClient's state 不正確: isClientNull: ${sqsClient == null}"
    }
  }

  /**
   * Called only after the retries are used up. SQS errors go to `sendSQSErrorToSlack` together
   * with the failed payload, and every other exception goes to Crashlytics.
   */
  fun handleSendException(e: Exception, uploadEInvoiceData: UploadEInvoiceData) {
    when (e) {
      is SqsException -> {
        QueueSqsClient.sendSQSErrorToSlack(e.sdkErrorMetadata, uploadEInvoiceData)
      }
      else -> {
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
  }

  /**
   * 背景靜默同步指定一個發票
   */
  suspend fun fetchSpecificInvDetailAndSendQueue(
    context: Context,
    targetCardNo: String,
    targetInvNum: String,
    targetInvDate: String,
    targetInvSellerName: String,
    targetInvAmount: String,
  ) {
    // Unlike the full sync, this path does not rebuild `sqsClient` or `RestrictManager`. It reuses
    // whatever an earlier full sync left behind.
    memberId = memberIdProvider.getMemberId()
    try {
      withContext(ioDispatcher) {
        // Fetch E-Inv Info
        fetchInfo = fetchFrontendInvInfo()!!

        // Both the fetch retry and the queue retry use `fetchInfo.queueRetryCount`.
        retryWhenSyncDataFailed(
          times = fetchInfo.queueRetryCount,
          context = context,
        ) {
          // A null detail response ends this attempt normally, so nothing is sent and the attempt
          // is not retried.
          val detailResponse = syncTargetInvoiceDetailWithoutDB(
            invNum = targetInvNum,
            invDate = targetInvDate,
            invSellerName = targetInvSellerName,
            invAmount = targetInvAmount,
          ) ?: return@retryWhenSyncDataFailed

          val result = UploadEInvoiceData(
            memberId = memberId,
            cardNo = targetCardNo,
            appID = fetchInfo.getEncodedAppId(),
            invHeader = null,
            invDetail = listOf(detailResponse),
            qrCodeInvDetail = emptyList(),
            retryTimes = ResponseRetryTimes(0, 0, 0),
          )

          retryWhenSendQueueFailed(
            retryCount = fetchInfo.queueRetryCount,
            block = {
              sendEInvoiceDataToQueue(fetchInfo.queueUrl, result)
            },
            onFinished = { e ->
              if (e != null) {
                handleSendException(e, result)
              }
            },
          )
        }
      }
    } catch (e: Exception) {
      // Every exception is swallowed here, including the `!!` failure when no info can be fetched,
      // so callers never see a failure.
      e.message
    }
  }

  /**
   * 背景靜默同步指定一個QRCode
   */
  suspend fun fetchSpecificQrCodeDetailAndSendQueue(
    context: Context,
    cardNo: String,
    invNum: String,
    invPeriod: String,
    randomNumber: String,
    invId: Long,
    invDate: String,
  ) {
    // Sets the same shared state as the full sync except `sqsClient` before delegating to the
    // overload with the reordered parameters.
    memberId = memberIdProvider.getMemberId()
    try {
      withContext(ioDispatcher) {
        // Fetch E-Inv Info
        fetchInfo = fetchFrontendInvInfo()!!
        // Initialized before delegating, so `apiRestrictUtil` holds this run's restrictions when
        // the overload runs.
        RestrictManager.init(context, AppPrefs.getRecentInvRestrictInfo(context))
        apiRestrictUtil = checkNotNull(RestrictManager.instance) {
          "EInvAPIRestrictUtil is not initialized, call init(context) first."
        }
        fetchSpecificQrCodeDetailAndSendQueue(invNum, invPeriod, randomNumber, invDate, context, cardNo, invId)
      }
    } catch (e: Exception) {
      e.message
    }
  }

  /**
   * Skips logging while the package-named `IS_VERIFY_CODE_UPDATING` flag is true. A null context
   * skips that check entirely.
   */
  suspend fun syncCarrierVerifyStatus(context: Context?, isVerifyPass: Boolean) {
    val sp = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    if (sp?.getBoolean("IS_VERIFY_CODE_UPDATING", false) == true) {
      return
    }

    // A pass is logged only when `carrierVerifyCodeStatus` is 1 or 2. A failure is logged for any
    // status except 1. For example, status 3 logs only failures.
    if (isVerifyPass) {
      if (fetchInfo.carrierVerifyCodeStatus == 1 ||
        fetchInfo.carrierVerifyCodeStatus == 2
      ) {
        carrierEncryptStatusLog(true)
      }
    } else if (fetchInfo.carrierVerifyCodeStatus != 1) {
      carrierEncryptStatusLog(false)
    }
  }

    /**
     * Refetches one stored incomplete detail and inserts a rebuilt record. The rebuilt record
     * keeps the stored header fields and upload times, replacing only `retryCount` and the
     * response. A null response returns without writing, and a non-200 or missing code throws
     * `ApiErrorCodeException` before the insert.
     */
    @Throws(EInvApiErrorException::class)
    suspend fun syncTargetInvoiceDetail(incompleteRecord: EInvDetailRecord, currentRetryCount: Int) {
        withContext(Dispatchers.IO) {
            val fetchInfo = fetchInfo
            // The direct and proxy calls take the same invoice fields. The proxy call also sends
            // its headers and the `cardBalance` value `background`.
            val response: EInvDetailResponse? = if (!fetchInfo.isMonsterProxy()) {
                eInvService.queryCarrierInvoiceDetail(
                        cardType = fetchInfo.cardType,
                        cardNo = fetchInfo.cardNo,
                        expTimeStamp = getAdjustedTimestamp().toString(),
                        lastModifyTimeStamp = getAdjustedTimestamp(),
                        invNum = incompleteRecord.headerInvNum,
                        invDate = incompleteRecord.headerInvDate,
                        randomNumber = memberId,
                        sellerBan = incompleteRecord.headerInvSellerName,
                        amount = incompleteRecord.headerInvAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        curAgg = fetchInfo.cardEncrypt
                )
            } else {
                val header: Map<String, String> = apiManager.getMonsterProxyHeaders()
                monsterProxyService.queryCarrierInvoiceDetail(
                        header = header,
                        cardType = fetchInfo.cardType,
                        cardNo = fetchInfo.cardNo,
                        expTimeStamp = getAdjustedTimestamp().toString(),
                        lastModifyTimeStamp = getAdjustedTimestamp(),
                        invNum = incompleteRecord.headerInvNum,
                        invDate = incompleteRecord.headerInvDate,
                        randomNumber = memberId,
                        sellerBan = incompleteRecord.headerInvSellerName,
                        amount = incompleteRecord.headerInvAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        curAgg = fetchInfo.cardEncrypt,
                        cardBalance = "background"
                )
            }

            if (response == null) {
                return@withContext null
            }

            if (response!!.code == null || response!!.code != 200L) {
                throw EInvApiErrorException.ApiErrorCodeException(response!!.code)
            }

            val detailRecord = EInvDetailRecord(
                    headerInvNum = incompleteRecord.headerInvNum,
                    headerInvDate = incompleteRecord.headerInvDate,
                    headerInvSellerName = incompleteRecord.headerInvSellerName,
                    headerInvAmount = incompleteRecord.headerInvAmount,
                    headerCardNo = incompleteRecord.headerCardNo,
                    headerUploadTime = incompleteRecord.headerUploadTime,
                    retryCount = currentRetryCount,
                    detailUploadTime = incompleteRecord.detailUploadTime,
                    originResponse = response
            )

            detailResponseRecordDao.insertDetail(detailRecord)
        }
    }

    /**
     * Runs the same query as `syncTargetInvoiceDetail`, but with caller-supplied invoice fields
     * and `cardBalance` set to `click` on the proxy. The response, even a non-200 one, is returned
     * as is with no DAO write. A null response is returned as null.
     */
    suspend fun syncTargetInvoiceDetailWithoutDB(invNum: String, invDate: String, invSellerName: String, invAmount: String): EInvDetailResponse? {
        var response: EInvDetailResponse? = null
        withContext(Dispatchers.IO) {
            val fetchInfo = fetchInfo
            if (!fetchInfo.isMonsterProxy()) {
                response = eInvService.queryCarrierInvoiceDetail(
                        cardType = fetchInfo.cardType,
                        cardNo = fetchInfo.cardNo,
                        expTimeStamp = getAdjustedTimestamp().toString(),
                        lastModifyTimeStamp = getAdjustedTimestamp(),
                        invNum = invNum,
                        invDate = invDate,
                        randomNumber = memberId,
                        sellerBan = invSellerName,
                        amount = invAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        curAgg = fetchInfo.cardEncrypt)
            } else {
                val header: Map<String, String> = apiManager.getMonsterProxyHeaders()
                response = monsterProxyService.queryCarrierInvoiceDetail(
                        header = header,
                        cardType = fetchInfo.cardType,
                        cardNo = fetchInfo.cardNo,
                        expTimeStamp = getAdjustedTimestamp().toString(),
                        lastModifyTimeStamp = getAdjustedTimestamp(),
                        invNum = invNum,
                        invDate = invDate,
                        randomNumber = memberId,
                        sellerBan = invSellerName,
                        amount = invAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        curAgg = fetchInfo.cardEncrypt,
                        cardBalance = "click")
            }

            if (response != null) {
                Gson().toJson(response!!.toString())
            }
        }

        return response
    }
}
