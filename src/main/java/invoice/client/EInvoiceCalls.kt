/*
 * Wraps two raw form calls of EInvoiceService in extension functions that fix the protocol
 * constants and rename caller arguments into the service's field names. Each function returns
 * whatever the wrapped suspend call returns, or throws what it throws.
 */
package invoice.client

/**
 * Sends version 0.5 with action carrierInvDetail. lastModifyTimeStamp becomes timeStamp,
 * randomNumber becomes uuid, sellerBan becomes sellerName and curAgg becomes cardEncrypt.
 */
suspend fun EInvoiceService.queryCarrierInvoiceDetail(
    cardType: String,
    cardNo: String,
    expTimeStamp: String,
    lastModifyTimeStamp: Long,
    invNum: String,
    invDate: String,
    randomNumber: String,
    sellerBan: String,
    amount: String,
    appId: String,
    curAgg: String
) = queryInvoiceDetail(
    version = "0.5",
    cardType = cardType,
    cardNo = cardNo,
    expTimeStamp = expTimeStamp,
    action = "carrierInvDetail",
    timeStamp = lastModifyTimeStamp,
    invNum = invNum,
    invDate = invDate,
    uuid = randomNumber,
    sellerName = sellerBan,
    amount = amount,
    appID = appId,
    cardEncrypt = curAgg
)

/**
 * Sends version 0.6, type Barcode and generation V2. randomNumber fills UUID, barCodeToken fills
 * randomNumber and sellerBan fills appID.
 */
suspend fun EInvoiceService.queryInvoiceByBarcode(
    invNum: String,
    invTerm: String,
    invDate: String,
    randomNumber: String,
    barCodeToken: String,
    sellerBan: String
) = queryInvoiceQrCode(
    version = "0.6",
    type = "Barcode",
    invNum = invNum,
    action = "qryInvDetail",
    generation = "V2",
    invTerm = invTerm,
    invDate = invDate,
    uuid = randomNumber,
    randomNumber = barCodeToken,
    appID = sellerBan
)
