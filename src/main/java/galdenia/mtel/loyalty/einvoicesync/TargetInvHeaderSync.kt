/*
 * Syncs invoice headers for every range in repo.fetchInfo.dateRangeList concurrently, one async
 * task per range under the retry helper with fetchInfo.retryCount. Each attempt first checks a
 * rate-limit key with apiRestrictUtil. A limited range only shows a debug alert; otherwise
 * SyncHeadersDateRangeTask runs.
 */
package galdenia.mtel.loyalty.einvoicesync

import einvoice.sync.RestrictManager
import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * TargetInvHeaderSync.kt
 *
 * 對 fetchInfo.dateRangeList 的每個日期區間並行同步表頭，
 * 每個區間最多重試 fetchInfo.retryCount 次；超過限流時只秀出 debug alert
 */
suspend fun CoroutineScope.getTargetInvHeaders(
    repo: EInvoiceSyncRepository,
    context: Context,
): List<Unit> {
    val deferreds: List<Deferred<Unit>> = repo.fetchInfo.dateRangeList.map { targetDateRange ->
        async {
            repo.retryWhenSyncDataFailed(
                repo.fetchInfo.retryCount,
                context
            ) {
                val fetchBegin = targetDateRange.fetchBeginTime
                val fetchEnd = targetDateRange.fetchEndTime
                // 進入這次重試才在做限流檢查：
                val restrictKey = RestrictManager.sha256Hex(
                    Gson().toJson(repo.fetchInfo) + Gson().toJson(targetDateRange) + Gson().toJson(repo.memberId)
                )
                // The key is a SHA-256 hash of the JSON of fetchInfo, this range and memberId, so
                // limits are tracked per range, member and fetch settings together.
                if (repo.apiRestrictUtil.isRestrictReached(restrictKey)) {
                    val debugAlotMsg = buildString {
                        append("表頭日期區間: $fetchBegin-$fetchEnd 已超過限流重試！！")
                        append("\n")
                        append("下次可請求時間為：${repo.apiRestrictUtil.getRestrictExpiryTime(restrictKey)}")
                    }
                    repo.showDebugAlert(debugAlotMsg)
                    // Leaves only this range's retry lambda, skipping the header task; other
                    // ranges keep running.
                    return@retryWhenSyncDataFailed
                }
                SyncHeadersDateRangeTask(
                    targetDateRange,
                    repo,
                    it
                ).run()
            }
        }
    }
    // Suspends until every range finishes.
    return deferreds.awaitAll()
}
