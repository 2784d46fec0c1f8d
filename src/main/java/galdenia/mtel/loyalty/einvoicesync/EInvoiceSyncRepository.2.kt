/*
 * Uploads stored e-invoice records (QR-code invoices, invoice headers and invoice details) from
 * local DAOs to an SQS queue as JSON messages. It then fetches fresh headers and details from the
 * e-invoice service and stores them for a later upload. syncAllInvoicesIfNecessary drives the full
 * pass: it loads FetchEInvInfo, sets up RestrictManager and the SQS client, uploads whatever the
 * DAOs report as available, and, when the info asks for it and the carrier check passes, fetches
 * headers per date range and each invoice's detail. Every entry point first refreshes memberId and
 * fetchInfo, which the private helpers then read, so helpers only work after an entry point has
 * set them. Each queue send goes through retryWhenSendQueueFailed; a success stamps upload times
 * in the DAOs and a final failure goes to handleSendException.
 */
package galdenia.mtel.loyalty.einvoicesync

import android.content.Context
import aws.sdk.kotlin.services.sqs.SqsClient
import messaging.sqs.MessageAttributeValue
import messaging.sqs.SendMessageRequest
import aws.sdk.kotlin.services.sqs.model.SqsException
import com.google.gson.Gson
import com.google.gson.JsonObject
import crash.CrashReporter
import einvoice.sync.EInvDetailDao
import einvoice.sync.EInvDetailRecord
import einvoice.sync.EInvHeaderDao
import einvoice.sync.EInvHeadersResponseRecord
import einvoice.sync.EInvQrCodeDao
import einvoice.sync.RestrictManager
import galdenia.mtel.loyalty.fragment.tab_bar.explore.decryptJson
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailData
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import galdenia.mtel.loyalty.model.einvoicesync.QueueSqsClient
import galdenia.mtel.loyalty.model.einvoicesync.ResponseRetryTimes
import galdenia.mtel.loyalty.model.einvoicesync.UploadEInvoiceData
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService
import invoice.client.EInvoiceService
import invoice.client.MonsterProxyService
import app.session.MemberIdProvider
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Per-run state lives in mutable fields, so overlapping calls on one instance share memberId,
 * fetchInfo and sqsClient. ioDispatcher defaults to Dispatchers.IO and can be replaced through the
 * constructor.
 */
class EInvoiceSyncRepository(
  private val memberIdProvider: MemberIdProvider,
  private val monsterService: ApiService,
  private val eInvService: EInvoiceService,
  private val monsterProxyService: MonsterProxyService,
  private val apiManager: ApiManager,
  private val headersResponseRecordDao: EInvHeaderDao,
  private val detailResponseRecordDao: EInvDetailDao,
  private val qrCodeDetailResponseRecordDao: EInvQrCodeDao,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  /**
   * Overwritten with the provider's member id at the start of each public entry point, then copied
   * into every outgoing UploadEInvoiceData and the carrier calls.
   */
  private var memberId = ""

  /**
   * Set by fetchFrontendInvInfo at the start of each entry point; reading it before that, for
   * example through syncCarrierVerifyStatus, throws UninitializedPropertyAccessException.
   */
  lateinit var fetchInfo: FetchEInvInfo
  /**
   * Built in syncAllInvoicesIfNecessary; the fetchSpecific methods reuse whatever client is held
   * here, and when it is null sendEInvoiceDataToQueue fails its require check.
   */
  var sqsClient: SqsClient? = null
  var apiRestrictUtil: RestrictManager? = null
  var debugAlertCallback: (suspend (message: String) -> Unit)? = null

  /**
   * Exceptions thrown by the callback are caught and printed, so a failing alert never aborts the
   * retry loop that called it.
   */
  private suspend fun showDebugAlert(message: String) {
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
    memberId = memberIdProvider.getMemberId2()
    withContext(ioDispatcher) {
      // Fetch E-Inv Info
      fetchInfo = fetchFrontendInvInfo()
      Gson().toJson(fetchInfo)

      AppPrefs.init(context)
      fetchInfo.dataSource

      // RestrictManager is initialised with the stored restrict record and its singleton is then
      // required non-null; if init leaves it unset, checkNotNull throws IllegalStateException and
      // the sync stops here.
      RestrictManager.init(context, AppPrefs.getEInvRestrictInfoRecord(context))
      apiRestrictUtil = checkNotNull(RestrictManager.instance) {
        "EInvAPIRestrictUtil is not initialized, call init(context) first."
      }

      val cardEncrypt = fetchInfo.cardEncrypt

      // Stores the card encrypt value and clears IS_VERIFY_CODE_UPDATING; the cleared flag lets
      // syncCarrierVerifyStatus, reached later through verifyCarrierBeforeFetch, run instead of
      // returning early.
      AppPrefs.getPrefs(context).edit().putString("CARD_ENCRYPT", cardEncrypt).apply()
      // reset 狀態
      context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        .putBoolean("IS_VERIFY_CODE_UPDATING", false).apply()

      // Initialize SQS Client
      fetchInfo.queueAccessInfo?.let { credential ->
        val region = fetchInfo.region

        sqsClient = if (region.isNotEmpty()) {
          QueueSqsClient.create(
            region = region,
            accessKey = credential.accessKey,
            secretKey = credential.secretKey,
          )
        } else {
          null
        }
      }

      // Uploads run before the fetch, so only records stored by earlier runs go out in this pass
      // and records fetched below wait for the next call. QR-code uploads need only the app id,
      // while headers and details also need a non-empty card number and card encrypt.
      val decodedAppId = fetchInfo.decodedAppId
      if (decodedAppId.isNotEmpty()) {
        // Process QR code invoices
        uploadAvailableQrCodeInvoices(fetchInfo.queueUrl, fetchInfo.queueRetryCount)

        if (fetchInfo.cardNo.isNotEmpty() && fetchInfo.cardEncrypt.isNotEmpty()) {
          // Process Headers
          uploadAvailableHeaders(fetchInfo.queueUrl, fetchInfo.queueRetryCount)

          // Process Details
          uploadAvailableDetails(fetchInfo.queueUrl, fetchInfo.queueRetryCount)
        }
      }

      if (fetchInfo.isDoFetch) {
        supervisorScope {
          // The carrier check runs before the app id is tested, so it is called even when
          // decodedAppId is empty; either an empty id or a failed check ends the fetch phase.
          val verifyPassed = verifyCarrierBeforeFetch(context)

          if (decodedAppId.isEmpty() || !verifyPassed) {
            return@supervisorScope
          }

          // Each date range string from RestrictManager is requested in turn, and the outcome is
          // reported back through addSyncInvDateRange whether or not the call succeeded.
          val targetEInvList = apiRestrictUtil?.getInvDateRangeList().orEmpty()
          targetEInvList.forEach { dateRangeStr ->
            val response = eInvService.getInvHeader(
              apiManager.getStaticIntegrationHeaders(),
              cardType = fetchInfo.cardType,
              cardNo = fetchInfo.cardNo,
              decodedAppId = decodedAppId,
              encryptedCardEncrypt = fetchInfo.cardEncrypt,
              encryptedDateRange = dateRangeStr,
            )

            // Success means the response code parses to 200; a null response, a non-numeric code
            // or any other code counts as failure, and the range is skipped after being recorded.
            val isApiSuccess = response?.code?.toLongOrNull() == 200L

            apiRestrictUtil?.addSyncInvDateRange(dateRangeStr, isApiSuccess)

            if (response == null || !isApiSuccess) {
              return@forEach
            }

            headersResponseRecordDao.upsert(
              EInvHeadersResponseRecord(
                dateRangeStr,
                fetchInfo.cardNo,
                fetchInfo.queueRetryCount,
                0L,
                response,
              ),
            )

            // A null detail result or an exception skips only that invoice, so one failing detail
            // call does not stop the rest. Exceptions from getInvHeader itself are not caught here
            // and end the whole sync.
            response.eInvoiceDetails.forEach { eInvDetail ->
              try {
                val detailResponse = syncTargetInvoiceDetailWithoutDB(
                  targetCardNo = fetchInfo.cardNo,
                  targetCardType = fetchInfo.cardType,
                  targetCardEncrypt = fetchInfo.cardEncrypt,
                  targetInvNum = eInvDetail.invNum,
                ) ?: return@forEach

                detailResponseRecordDao.upsert(
                  EInvDetailRecord(
                    headerInvNum = eInvDetail.invNum,
                    retryCount = fetchInfo.queueRetryCount,
                    originResponse = detailResponse,
                  ),
                )
              } catch (ignored: Exception) {
              }
            }
          }
        }
      }
    }
  }

  /**
   * Loads the frontend e-invoice info through apiManager.requestOnIoThread, with API key headers
   * built from an empty access token.
   */
  private suspend fun fetchFrontendInvInfo(): FetchEInvInfo = apiManager.requestOnIoThread {
    monsterService.getFrontendInvInfo(apiManager.getApiKeyHeaders(""))
  }

  /**
   * Returns true only for code 200, after reporting a passed status. Code 919 reports a failed
   * status; any other code, or a null response, returns false without reporting.
   */
  private suspend fun verifyCarrierBeforeFetch(context: Context): Boolean {
    val response = monsterProxyService.queryCarrierAgg(
      apiManager.getStaticIntegrationHeaders(),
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

    val responseCode = response?.code?.toLongOrNull()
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

  private suspend fun uploadAvailableQrCodeInvoices(queueUrl: String, retryCount: Int) {
    val availableQrCodes = qrCodeDetailResponseRecordDao.getAvailableRecords()
    if (availableQrCodes.isEmpty()) {
      return
    }

    // Details are split into chunks of 100, each sent as a copy of the stored response; 250
    // details give chunks of 100, 100 and 50, so three messages. Null or empty details give a
    // single null chunk, which sends the stored response unchanged.
    availableQrCodes.forEach { record ->
      // split QR code details into chunks of at most 100
      val chunkedDetails = record.originResponse.details
        ?.takeIf { it.isNotEmpty() }
        ?.let { details ->
          if (details.size > 100) details.chunked(100) else listOf(details)
        }
        ?: listOf(null)

      // Counts successful sends for this record; a failed chunk does not stop later chunks from
      // being sent.
      var sentChunks = 0
      chunkedDetails.forEach { detailChunk ->
        val response = detailChunk?.let { record.originResponse.copy(details = it) }
          ?: record.originResponse

        // The record id goes with its response in invoices, and the record's retry count fills the
        // third slot of ResponseRetryTimes.
        val uploadData = UploadEInvoiceData(
          memberId = memberId,
          cardNo = record.requestCardNo,
          encodedAppId = fetchInfo.encodedAppId,
          headers = null,
          details = emptyList(),
          invoices = listOf(EInvQrCodeDetailData(record.id, response)),
          responseRetryTimes = ResponseRetryTimes(0, 0, record.retryCount),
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

      // The upload time is keyed on record.id, so it is written only once every chunk succeeds.
      if (sentChunks == chunkedDetails.size) {
        qrCodeDetailResponseRecordDao.updateUploadTime(System.currentTimeMillis(), record.id)
      }
    }
  }

  private suspend fun uploadAvailableHeaders(queueUrl: String, retryCount: Int) {
    val availableHeaders = headersResponseRecordDao.getAvailableRecords()
    Objects.toString(availableHeaders)
    if (availableHeaders.isEmpty()) {
      return
    }

    // split headers with more than 150 invoices into several records
    val uploadHeaders = ArrayList<EInvHeadersResponseRecord>()
    // Headers with more than 150 invoices are split into copies of at most 150 invoices, all
    // keeping the same dateRange; 320 invoices become 150, 150 and 20. Split records come first in
    // uploadHeaders, followed by the unsplit ones.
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
    uploadHeaders.addAll(normalHeaders)
    uploadHeaders.toString()
    // Expected message count per dateRange, compared against sentCounts below; an unsplit header
    // counts 1, the 320-invoice example counts 3.
    val chunkCounts = uploadHeaders.groupingBy { it.dateRange }.eachCount()
    val sentCounts = HashMap<String, Int>()

    uploadHeaders.toList().forEach { record ->
      val uploadData = UploadEInvoiceData(
        memberId = memberId,
        cardNo = record.requestCardNo,
        encodedAppId = fetchInfo.encodedAppId,
        headers = record.originResponse,
        details = emptyList(),
        invoices = emptyList(),
        responseRetryTimes = ResponseRetryTimes(record.retryCount, 0, 0),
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

  private suspend fun uploadAvailableDetails(queueUrl: String, retryCount: Int) {
    val availableDetails = detailResponseRecordDao.getAvailableRecords()
    Gson().toJson(availableDetails)
    if (availableDetails.isEmpty()) {
      return
    }

    // Records go out in groups of at most 50 per message; 120 records give groups of 50, 50 and
    // 20. A failed group does not block the others, and only the records of a sent group get their
    // upload time stamped.
    val chunkedDetails = if (availableDetails.size > 50) {
      availableDetails.chunked(50)
    } else {
      listOf(availableDetails)
    }

    chunkedDetails.forEach { records ->
      records.size
      // Every available record must carry an originResponse; a null one throws
      // NullPointerException here, outside the retry, and ends the upload.
      val details = records.map { it.originResponse!! }
      // The group's retry counts are summed into the detail slot; records with retry counts 1, 2
      // and 3 send 6.
      val detailRetryCount = records.sumOf { it.retryCount }

      // The card number comes from fetchInfo, not from the records themselves.
      val uploadData = UploadEInvoiceData(
        memberId = memberId,
        cardNo = fetchInfo.cardNo,
        encodedAppId = fetchInfo.encodedAppId,
        headers = null,
        details = details,
        invoices = emptyList(),
        responseRetryTimes = ResponseRetryTimes(0, detailRetryCount, 0),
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
   * Current Unix time in whole seconds plus 50; 1,234,567 ms gives 1,234 + 50 = 1,284.
   */
  private fun getAdjustedTimestamp(): Long {
    val currentTimeInSec = System.currentTimeMillis() / 1000
    return currentTimeInSec + 50
  }

  /**
   * Runs block up to retryCount + 1 times, stopping at the first run that completes without
   * throwing; each exception is shown through the debug alert and leads to the next attempt. A
   * block that returns early through its label counts as completed and is not retried, and after
   * the last failure nothing is rethrown.
   */
  private suspend fun retryWhenSyncDataFailed(
    retryCount: Int,
    context: Context,
    block: suspend CoroutineScope.() -> Unit,
  ) {
    coroutineScope {
      repeat(retryCount + 1) {
        try {
          block()
          return@coroutineScope
        } catch (e: Exception) {
          showDebugAlert(e.message.orEmpty())
        }
      }
    }
  }

  /**
   * Calls block up to retryCount + 1 times, so retryCount 2 allows three attempts. onFinished runs
   * once: with null right after the first success, or with the last exception when every attempt
   * threw. A negative retryCount makes no attempt and never calls onFinished.
   */
  private suspend fun retryWhenSendQueueFailed(
    retryCount: Int,
    block: suspend () -> Unit,
    onFinished: suspend (e: Exception?) -> Unit,
  ) {
    coroutineScope {
      var lastException: Exception? = null
      repeat(retryCount + 1) {
        try {
          block()
        } catch (e: Exception) {
          lastException = e
          return@repeat
        }
        onFinished(null)
        return@coroutineScope
      }
      lastException?.let { onFinished(it) }
    }
  }

  /**
   * Builds a JSON body with member id, result, platform, card number and card encrypt, passes it
   * through decryptJson, and posts it with API key headers inside apiManager.requestOnIoThread.
   */
  private suspend fun carrierEncryptStatusLog(isValid: Boolean) {
    apiManager.requestOnIoThread {
      val body = JsonObject().apply {
        addProperty("member_id", memberId)
        addProperty("is_valid", isValid)
        addProperty("platform", "android")
        addProperty("card_no", fetchInfo.cardNo)
        addProperty("card_encrypt", fetchInfo.cardEncrypt)
      }

      val encryptedBody = body.decryptJson(debugEnable = false)
      val headers = apiManager.getApiKeyHeaders(accessToken = "")
      monsterService.logCarrierEncryptStatus(headers, body = encryptedBody)
    }
  }

  /**
   * Returns the detail response only when its code parses to 200, otherwise null; exceptions from
   * getInvDetail propagate to the caller. The app id is read from fetchInfo, so an entry point
   * must have set it first.
   */
  private suspend fun syncTargetInvoiceDetailWithoutDB(
    targetCardNo: String,
    targetCardType: String,
    targetCardEncrypt: String,
    targetInvNum: String,
  ): EInvDetailResponse? {
    var detailResponse: EInvDetailResponse? = null
    coroutineScope {
      val response = eInvService.getInvDetail(
        headers = apiManager.getStaticIntegrationHeaders(),
        invoiceNumber = targetInvNum,
        decodedCardNo = targetCardNo,
        cardType = targetCardType,
        encryptedCardEncrypt = targetCardEncrypt,
        decodedAppId = fetchInfo.decodedAppId,
      )

      if (response?.code?.toLongOrNull() == 200L) {
        detailResponse = response
      }
    }
    return detailResponse
  }

  /**
   * Same pattern for a QR-code query: the response is returned only for code 200, otherwise null,
   * and the app id comes from the parameter rather than fetchInfo.
   */
  private suspend fun syncTargetQrCodeInvoicesWithoutDB(
    decodedAppId: String,
    decodedCardNo: String,
    cardNo: String,
    language: String,
  ): EInvQrCodeResponse? {
    var qrCodeResponse: EInvQrCodeResponse? = null
    coroutineScope {
      val response = eInvService.getQrCodeDetail(
        headers = apiManager.getStaticIntegrationHeaders(),
        decodedAppId = decodedAppId,
        decodedCardNo = decodedCardNo,
        cardNo = cardNo,
        language = language,
      )

      if (response?.code?.toLongOrNull() == 200L) {
        qrCodeResponse = response
      }
    }
    return qrCodeResponse
  }

  /**
   * Stamps the current time, or 0 when isUploaded is false, on the header stored for dateRange,
   * then reloads that header and stamps the same value as header upload time on each detail record
   * matching one of its invoice numbers. The reload gives the full stored invoice list, so
   * invoices from every chunk are covered; with no stored header only the header update happens.
   */
  private suspend fun updateHeadersUploadTime(dateRange: String, isUploaded: Boolean) {
    val currentTime = if (isUploaded) System.currentTimeMillis() else 0L

    headersResponseRecordDao.updateUploadTime(currentTime, dateRange)
    val existingRecord = headersResponseRecordDao.getByDateRange(dateRange)

    val eInvList = existingRecord?.originResponse?.eInvoiceDetails
    val invNumList = eInvList?.map { it.invNum } ?: return
    invNumList.forEach { invNum ->
      detailResponseRecordDao.updateHeaderUploadTime(currentTime, invNum)
    }
  }

  /**
   * Stamps the detail upload time, or 0 when isUploaded is false, on each record by its
   * headerInvNum.
   */
  private suspend fun updateDetailsUploadTime(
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

  /**
   * Sends the payload as a JSON message body with a ContentType string attribute of
   * application/json. With no client, sendMessage is skipped and require throws
   * IllegalArgumentException, which retryWhenSendQueueFailed treats like any other send failure.
   */
  private suspend fun sendEInvoiceDataToQueue(
    queueUrl: String,
    uploadEInvoiceData: UploadEInvoiceData,
  ) {
    Gson().toJson(uploadEInvoiceData)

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

    val sentMessageOutput = sqsClient?.sendMessage(sendMessageRequest)

    require(sentMessageOutput != null) {
      "oops!! SqsClient's state 不正確: isClientNull: ${sqsClient == null}"
    }
  }

  /**
   * An SqsException is passed with its SDK error metadata and the payload to QueueSqsClient's
   * reporting method; any other exception goes to CrashReporter.
   */
  private fun handleSendException(e: Exception, uploadEInvoiceData: UploadEInvoiceData) {
    when (e) {
      is SqsException -> {
        QueueSqsClient.sendSQSErrorToSlack(e.sdkErrorMetadata, uploadEInvoiceData)
      }
      else -> {
        CrashReporter.getInstance().recordException(e)
      }
    }
  }

  /**
   * 背景靜默同步指定一個發票
   */
  suspend fun fetchSpecificInvDetailAndSendQueue(
    context: Context,
    targetQueueUrl: String,
    targetCardNo: String,
    targetCardType: String,
    targetCardEncrypt: String,
    targetInvNum: String,
  ) {
    memberId = memberIdProvider.getMemberId2()
    try {
      // Any exception, including one from fetchFrontendInvInfo, is caught below and dropped, so
      // callers see no failure.
      withContext(ioDispatcher) {
        // Fetch E-Inv Info
        fetchInfo = fetchFrontendInvInfo()

        // The outer retry repeats only when fetching the detail throws: send failures are passed
        // to handleSendException inside onFinished rather than thrown, and a null detail ends the
        // attempt without another try. With queueRetryCount 2, up to three fetches happen, and the
        // successful one may make up to three sends.
        retryWhenSyncDataFailed(
          retryCount = fetchInfo.queueRetryCount,
          context = context,
        ) {
          val detailResponse = syncTargetInvoiceDetailWithoutDB(
            targetCardNo = targetCardNo,
            targetCardType = targetCardType,
            targetCardEncrypt = targetCardEncrypt,
            targetInvNum = targetInvNum,
          ) ?: return@retryWhenSyncDataFailed

          // The single fetched detail is sent alone, with every retry count set to 0.
          val result = UploadEInvoiceData(
            memberId = memberId,
            cardNo = targetCardNo,
            encodedAppId = fetchInfo.encodedAppId,
            headers = null,
            details = listOf(detailResponse),
            invoices = emptyList(),
            responseRetryTimes = ResponseRetryTimes(0, 0, 0),
          )

          retryWhenSendQueueFailed(
            retryCount = fetchInfo.queueRetryCount,
            block = {
              sendEInvoiceDataToQueue(targetQueueUrl, result)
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
      e.message
    }
  }

  /**
   * 背景靜默同步指定一個QRCode
   */
  suspend fun fetchSpecificQrCodeDetailAndSendQueue(
    context: Context,
    decodedAppId: String,
    decodedCardNo: String,
    targetQueueUrl: String,
    cardNo: String,
    encryptedRandomNum: Long,
    language: String,
  ) {
    memberId = memberIdProvider.getMemberId2()
    try {
      withContext(ioDispatcher) {
        // Fetch E-Inv Info
        fetchInfo = fetchFrontendInvInfo()

        // As in fetchSpecificInvDetailAndSendQueue, only an exception from the QR-code query
        // causes another attempt.
        retryWhenSyncDataFailed(
          retryCount = fetchInfo.queueRetryCount,
          context = context,
        ) {
          val response = syncTargetQrCodeInvoicesWithoutDB(
            decodedAppId = decodedAppId,
            decodedCardNo = decodedCardNo,
            cardNo = cardNo,
            language = language,
          ) ?: return@retryWhenSyncDataFailed

          // encryptedRandomNum takes the place of the stored record id that
          // uploadAvailableQrCodeInvoices sends with each QR-code response.
          val result = UploadEInvoiceData(
            memberId = memberId,
            cardNo = cardNo,
            encodedAppId = fetchInfo.encodedAppId,
            headers = null,
            details = emptyList(),
            invoices = listOf(EInvQrCodeDetailData(encryptedRandomNum, response)),
            responseRetryTimes = ResponseRetryTimes(0, 0, 0),
          )

          retryWhenSendQueueFailed(
            retryCount = fetchInfo.queueRetryCount,
            block = {
              sendEInvoiceDataToQueue(targetQueueUrl, result)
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
      e.message
    }
  }

  /**
   * Skips all reporting while IS_VERIFY_CODE_UPDATING is true; a null context has no preferences
   * and is never skipped. A passed check is logged only when carrierVerifyCodeStatus is 1 or 2,
   * and a failed check is logged unless the status is 1; fetchInfo must already be set.
   */
  suspend fun syncCarrierVerifyStatus(context: Context?, isVerifyPass: Boolean) {
    val sp = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    if (sp?.getBoolean("IS_VERIFY_CODE_UPDATING", false) == true) {
      return
    }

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
}
