/*
 * Wraps a header reply into an EInvHeadersResponseRecord that keeps the original reply with the
 * requesting card number and retry count.
 */
@file:JvmName("EInvHeaderResponseKt")

package galdenia.mtel.loyalty.model.einvoicesync

import einvoice.sync.EInvHeadersResponseRecord

fun EInvHeaderResponse.asRecordModel(
    cardNo: String,
    dateRange: DateRangeListItem,
    totalRetryCount:Int
) = EInvHeadersResponseRecord(
    dateRange = "${dateRange.fetchBeginTime}-${dateRange.fetchEndTime}",
    requestCardNo = cardNo ,
    retryCount = totalRetryCount,
    0L,
    originResponse = this
)
