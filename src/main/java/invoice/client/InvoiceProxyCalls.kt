/*
 * Mirrors the direct-call wrappers for InvoiceProxyService, adding a caller-supplied header map to
 * each request.
 */
package invoice.client

/**
 * Sends the same fields as the direct detail query. It also fixes platform to Android and sends
 * cardBalance as invoice_context, and the header entries go out as HTTP headers.
 */
suspend fun InvoiceProxyService.queryCarrierInvoiceDetail(
    header: Map<String, String>,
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
    curAgg: String,
    cardBalance: String
) = queryInvoiceDetail(
    header = header,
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
    cardEncrypt = curAgg,
    platform = "Android",
    invoiceContext = cardBalance
)

/**
 * Differs from the direct barcode query only in forwarding header. randomNumber still fills UUID,
 * barCodeToken fills randomNumber and sellerBan fills appID.
 */
suspend fun InvoiceProxyService.queryInvoiceByBarcode(
    header: Map<String, String>,
    invNum: String,
    invTerm: String,
    invDate: String,
    randomNumber: String,
    barCodeToken: String,
    sellerBan: String
) = queryInvoiceQrCode(
    header = header,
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
