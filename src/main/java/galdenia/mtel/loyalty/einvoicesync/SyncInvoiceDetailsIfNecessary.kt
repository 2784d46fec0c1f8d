/*
 * Looks up detail records by the card number from fetchInfo and starts one concurrent job per
 * record. Each job syncs that invoice detail through retryWhenSyncDataFailed, or shows a debug
 * alert when the invoice's rate limit is reached. The call returns only after every job ends.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.RestrictManager
import android.content.Context

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun EInvoiceSyncRepository.syncInvoiceDetailsIfNecessary(
    context: Context
) {
    coroutineScope {
        val cardNo = fetchInfo.cardNo
        val currentQueryResults = detailResponseRecordDao.getByHeaderInvNum(cardNo)

        // No records means no jobs are started.
        if (currentQueryResults.isEmpty()) { return@coroutineScope }

        val sendRequestJobs = currentQueryResults.map { incompleteRecord ->
            async {
                retryWhenSyncDataFailed(
                    times = fetchInfo.retryCount,
                    context = context
                ) { currentRetryCount ->
                    // An invoice that is over its request limit only gets a debug alert instead of a sync
                    val rateLimitKey = RestrictManager.sha256Hex(incompleteRecord.headerInvNum)
                    // The key is the SHA-256 hex of the invoice number, so limits are tracked per
                    // invoice.
                    if (apiRestrictUtil.isRestrictReached(rateLimitKey)) {
                        showDebugAlert(
                            message = buildString {
                                append("載具發票:")
                                append(incompleteRecord.headerInvNum)
                                append(" 已超過限流重試！")
                                append("\n")
                                append("下次可請求時間為：")
                                append(apiRestrictUtil.getRestrictExpiryTime(rateLimitKey))
                            }
                        )
                    } else {
                        syncTargetInvoiceDetail(incompleteRecord, currentRetryCount)
                    }
                }
            }
        }
        // Suspends until all jobs finish; a failed job makes this throw.
        sendRequestJobs.awaitAll()
    }
}
