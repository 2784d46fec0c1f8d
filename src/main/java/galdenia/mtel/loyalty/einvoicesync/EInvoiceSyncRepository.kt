package galdenia.mtel.loyalty.einvoicesync

import com.google.gson.h_2
import einvoice.sync.EInvDetailRecord
import einvoice.sync.EInvDetailResponseRecordDao
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse
import galdenia.mtel.loyalty.retrofit.api.EInvApiErrorException
import invoice.client.EInvoiceService
import invoice.client.MonsterProxyService
import invoice.client.queryCarrierInvoiceDetail
import invoice.client.queryMonsterProxyInvoiceDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EInvoiceSyncRepository {

    val detailResponseRecordDao: EInvDetailResponseRecordDao = GraphDatabaseManager.instance.EInvoiceSync.EInvDetailResponseRecord

    val eInvService: EInvoiceService = RegisterCardRepository().getOfflineEInvoiceService()


    val monsterProxyService: MonsterProxyService = RegisterCardRepository().getOfflineMonsterProxyService()


    @Throws(EInvApiErrorException::class)
    suspend fun syncTargetInvoiceDetail(incompleteRecord: EInvDetailRecord, currentRetryCount: Int) {
        withContext(Dispatchers.IO) {
            // fetchInfo is read once, so the branch choice and every card field in this call come
            // from the same value.
            val fetchInfo = fetchInfo
            val response: EInvDetailResponse? = if (!fetchInfo.isMonsterProxy()) {
                eInvService.queryCarrierInvoiceDetail(
                        cardType = fetchInfo.getCardType(),
                        cardNo = fetchInfo.getCardNo(),
                        timestamp = getAdjustedTimestamp().toString(),
                        timeStamp = getAdjustedTimestamp(),
                        invNum = incompleteRecord.headerInvNum,
                        invDate = incompleteRecord.headerInvDate,
                        memberId = memberId,
                        sellerName = incompleteRecord.headerInvSellerName,
                        amount = incompleteRecord.headerInvAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        cardEncrypt = fetchInfo.getCardEncrypt()
                )
            } else {
                // Proxy headers are fetched again on every call.
                val header: MutableMap<String, String> = apiManager.getMonsterProxyHeaders()
                // mSource is "background" here and "click" in syncTargetInvoiceDetailWithoutDB.
                monsterProxyService.queryMonsterProxyInvoiceDetail(
                        headers = header,
                        cardType = fetchInfo.getCardType(),
                        cardNo = fetchInfo.getCardNo(),
                        timestamp = getAdjustedTimestamp().toString(),
                        timeStamp = getAdjustedTimestamp(),
                        invNum = incompleteRecord.headerInvNum,
                        invDate = incompleteRecord.headerInvDate,
                        memberId = memberId,
                        sellerName = incompleteRecord.headerInvSellerName,
                        amount = incompleteRecord.headerInvAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        cardEncrypt = fetchInfo.getCardEncrypt(),
                        mSource = "background"
                )
            }

            // A null response ends the call without storing anything and without throwing, so the
            // caller cannot tell it apart from success.
            if (response == null) {
                return@withContext null
            }

            // A missing code counts as failure just like any code other than 200; the exception
            // carries the code, which may be null, and nothing is stored.
            if (response!!.code == null || response!!.code != 200L) {
                throw EInvApiErrorException.ApiErrorCodeException(response!!.code)
            }

            // Invoice header fields are copied from the incomplete record, but retryCount takes
            // the caller's currentRetryCount and the response is attached.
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

            // This is reached only after a 200 code, so only complete details are inserted.
            detailResponseRecordDao.insertDetail(detailRecord)
        }
    }

    /**
     * Unlike syncTargetInvoiceDetail, this neither checks the response code nor writes to the
     * database; the caller gets the raw response, or null.
     */
    suspend fun syncTargetInvoiceDetailWithoutDB(invNum: String, invDate: String, invSellerName: String, invAmount: String): EInvDetailResponse? {
        // This is declared outside withContext so the block can set it and the function can return
        // it afterwards.
        var response: EInvDetailResponse? = null
        withContext(Dispatchers.IO) {
            val fetchInfo = fetchInfo
            if (!fetchInfo.isMonsterProxy()) {
                response = eInvService.queryCarrierInvoiceDetail(
                        cardType = fetchInfo.getCardType(),
                        cardNo = fetchInfo.getCardNo(),
                        timestamp = getAdjustedTimestamp().toString(),
                        timeStamp = getAdjustedTimestamp(),
                        invNum = invNum,
                        invDate = invDate,
                        memberId = memberId,
                        sellerName = invSellerName,
                        amount = invAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        cardEncrypt = fetchInfo.getCardEncrypt())
            } else {
                val header: MutableMap<String, String> = apiManager.getMonsterProxyHeaders()
                response = monsterProxyService.queryMonsterProxyInvoiceDetail(
                        headers = header,
                        cardType = fetchInfo.getCardType(),
                        cardNo = fetchInfo.getCardNo(),
                        timestamp = getAdjustedTimestamp().toString(),
                        timeStamp = getAdjustedTimestamp(),
                        invNum = invNum,
                        invDate = invDate,
                        memberId = memberId,
                        sellerName = invSellerName,
                        amount = invAmount,
                        appId = fetchInfo.getDecodedAppId(),
                        cardEncrypt = fetchInfo.getCardEncrypt(),
                        mSource = "click")
            }

            if (response != null) {
                h_2().j(response!!.toString())
            }
        }

        return response
    }

}
