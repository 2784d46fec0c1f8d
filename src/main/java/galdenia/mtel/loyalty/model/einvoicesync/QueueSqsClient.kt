@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package galdenia.mtel.loyalty.model.einvoicesync

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.sqs.SqsClient
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.net.url.Url
import com.google.gson.Gson
import galdenia.mtel.loyalty.method.api.AppPrefs

class QueueSqsClient {

    companion object {

        /**
         * Credentials are fixed when the client is built, so new keys need a new client. The system
         * property "loyalty.sqs", else the environment variable LOYALTY_SQS, points it at a stand-in
         * queue (for example http://localhost:8080); unset, the region's SQS endpoint is used.
         */
        fun create(
            region: String,
            accessKeyId: String,
            secretAccessKey: String,
        ): SqsClient = SqsClient {
            this.region = region
            endpointUrl = (System.getProperty("loyalty.sqs") ?: System.getenv("LOYALTY_SQS"))?.let { Url.parse(it) }
            credentialsProvider = StaticCredentialsProvider(
                credentials = Credentials(accessKeyId, secretAccessKey)
            )
        }

        /**
         * 組出要送到 Slack 的 SQS 錯誤訊息
         */
        private fun getQueueErrorMsgToSlack(errorData: ServiceErrorMetadata?, errorEInv: UploadEInvoiceData): String {
            // With no error data the SQSError part is empty, but the invoice payload is still
            // included.
            val errorJson = errorData?.let {
                val attributes = it.attributes
                val errorInfo = QueueErrorSlackRequest(
                    errorMsg = attributes.getOrNull(ServiceErrorMetadata.ErrorMessage),
                    errorCode = attributes.getOrNull(ServiceErrorMetadata.ErrorCode),
                    errorType = (attributes.getOrNull(ServiceErrorMetadata.ErrorType)
                        ?: ServiceException.ErrorType.Unknown).name
                )
                Gson().toJson(errorInfo)
            } ?: ""
            // For example: "SQSError: {\"Message\":...} \n Message: <invoice json>".
            return "SQSError: $errorJson \n Message: ${errorEInv.toJsonString()}"
        }

        fun sendSQSErrorToSlack(errorData: ServiceErrorMetadata?, errorEInv: UploadEInvoiceData) {
            AppPrefs.sendLog(getQueueErrorMsgToSlack(errorData, errorEInv))
        }
    }
}
