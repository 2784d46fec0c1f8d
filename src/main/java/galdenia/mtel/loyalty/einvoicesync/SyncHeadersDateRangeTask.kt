/*
 * Fetches the invoice headers for one date range through either the direct service or the proxy
 * service, chosen by fetchInfo, and stores the outcome. A code 200 response is upserted as one
 * header record keyed with the card number, range and retry count, and each invoice it lists
 * becomes a detail record. Any other code throws ApiErrorCodeException, and a null response does
 * nothing.
 */
package galdenia.mtel.loyalty.einvoicesync

import galdenia.mtel.loyalty.model.einvoicesync.DateRangeListItem
import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse
import galdenia.mtel.loyalty.model.einvoicesync.asRecordModel
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException

/**
 * Syncs invoice headers for a given date range.
 *
 * @property dateRange The date range to fetch headers for
 * @property repository The sync repository
 * @property currentRetryCount retry count
 */
class SyncHeadersDateRangeTask(
    private val dateRange: DateRangeListItem,
    private val repository: EInvoiceSyncRepository,
    private val currentRetryCount: Int
) {

    suspend fun run() {
        val beginTime = dateRange.fetchBeginTime
        val endTime = dateRange.fetchEndTime

        val fetchInfo = repository.fetchInfo
        // Both branches send the same arguments in the same order; the proxy call only adds the
        // proxy headers in front.
        val headerResponse: EInvHeaderResponse? = if (!fetchInfo.isMonsterProxy()) {
            repository.eInvService.queryInvoiceHeaders(
                "0.5",
                fetchInfo.cardType,
                fetchInfo.cardNo,
                repository.getAdjustedTimestamp().toString(),
                "carrierInvChk",
                repository.getAdjustedTimestamp(),
                beginTime,
                endTime,
                "N",
                repository.memberId,
                fetchInfo.getDecodedAppId(),
                fetchInfo.cardEncrypt
            )
        } else {
            repository.monsterProxyService.queryInvoiceHeaders(
                repository.apiManager.getMonsterProxyHeaders(),
                "0.5",
                fetchInfo.cardType,
                fetchInfo.cardNo,
                repository.getAdjustedTimestamp().toString(),
                "carrierInvChk",
                repository.getAdjustedTimestamp(),
                beginTime,
                endTime,
                "N",
                repository.memberId,
                fetchInfo.getDecodedAppId(),
                fetchInfo.cardEncrypt
            )
        }

        // A null response ends the run without writing records or throwing.
        if (headerResponse != null) {
            //API Result 200 - success
            if (headerResponse.code == 200L) {
                headerResponse.eInvoiceDetails.size

                // Storing currentRetryCount in the header record keeps the attempt number that
                // produced this range's result.
                repository.headersResponseRecordDao.upsert(
                    headerResponse.asRecordModel(
                        fetchInfo.cardNo,
                        dateRange,
                        currentRetryCount
                    )
                )
                // A response with an empty invoice list still upserts the header record but
                // inserts no detail records.
                headerResponse.eInvoiceDetails.forEach {
                    repository.detailResponseRecordDao.insertHeader(it.convertToDefaultDetailResponseRecord())
                }
            } else {
                // Throwing here means nothing is written for this range.
                throw EInvApiErrorException.ApiErrorCodeException(headerResponse.code)
            }
        }
    }
}
