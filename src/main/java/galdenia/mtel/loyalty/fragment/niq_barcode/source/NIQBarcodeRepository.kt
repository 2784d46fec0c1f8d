/*
 * Wraps the NIQ barcode endpoints of ApiService so callers deal only in plain ids, flags and
 * strings. Each method follows the same path: it builds a flat JsonObject of snake_case fields,
 * encrypts it, and passes it to the ApiService method of matching purpose, all inside
 * apiManager.requestOnIoThread. The only shared state is the constructor values: memberId, service
 * and apiManager. No method reads or writes anything another method leaves behind, so they can be
 * called in any order.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.source

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import galdenia.mtel.loyalty.fragment.tab_bar.explore.encryptJson
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import galdenia.mtel.loyalty.model.niq_barcode.AppealStatus
import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import galdenia.mtel.loyalty.model.niq_barcode.GetMemberUploadRecord
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignByInvoice
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus
import galdenia.mtel.loyalty.model.niq_barcode.NPIdentification
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode
import galdenia.mtel.loyalty.retrofit.api.ApiManager

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import network.ApiService

/**
 * Every request body is built as a JsonObject, passed through encryptJson(false) and sent with
 * getApiKeyHeaders(""). memberId is fixed for the repository's lifetime, so a different member
 * needs a new instance.
 */
class NIQBarcodeRepository(
    private val memberId: String,
    private val service: ApiService,
    private val apiManager: ApiManager,
) {

    /**
     * Sends member_id, the campaign id list, type and a client-side exposure time, but no
     * access_token. Whatever requestOnIoThread returns is passed back unchanged.
     */
    suspend fun addImpression(
        type: String,
        productCampaignIdList: List<Int>,
    ) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("member_id", memberId)
            // Ids go into a JSON number array in list order, with duplicates kept. An empty list
            // sends an empty array rather than omitting the field.
            add("product_campaign_id_list", JsonArray().apply {
                productCampaignIdList.forEach { add(it) }
            })
            addProperty("type", type)
            // The timestamp is taken when the block runs, not when the method is called. It is
            // written with the device's zone offset, and fractional seconds appear only when they
            // are nonzero.
            addProperty("exposed_at", OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }.encryptJson(false)

        service.addImpression(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * Records the member's yes/no verdict on one uploaded record within a campaign. answer is sent
     * as a JSON boolean, not a string.
     */
    suspend fun answerIdentification(
        productCampaignId: Int,
        memberUploadRecordId: Int,
        answer: Boolean,
    ) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            // getAccessToken2() is read inside the block on every call, so a refreshed token is
            // picked up without rebuilding the repository.
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("product_campaign_id", productCampaignId)
            addProperty("member_upload_record_id", memberUploadRecordId)
            addProperty("answer", answer)
        }.encryptJson(false)

        service.answerIdentification(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    suspend fun createAppeal(
        memberUploadRecordId: Int,
        reasons: List<String>,
    ) = apiManager.requestOnIoThread {
        // The appeal content is sent as a JSON string nested inside the request
        JsonObject().apply {
            addProperty("member_upload_record_id", memberUploadRecordId)
            add("content", JsonArray().apply {
                reasons.forEach { add(it) }
            })
        }.let {
            JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberId)
                addProperty("member_upload_record_id", memberUploadRecordId)
                // The id goes both at top level and inside content. With id 5 and reasons
                // ["a","b"], content is the string
                // {"member_upload_record_id":5,"content":["a","b"]}, and only the outer object is
                // encrypted.
                addProperty("content", it.toString())
            }.encryptJson(false).let {
                // Here it is the encrypted outer body. The inner it that held the content object
                // is shadowed by this point.
                service.createAppeal(
                    header = apiManager.getApiKeyHeaders(""),
                    body = it,
                )
            }
        }
    }

    /**
     * Needs no arguments beyond the repository's own member and token.
     */
    suspend fun getAnnouncement() = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
        }.encryptJson(false)

        service.getAnnouncement(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * Sends only member_id and product_campaign_id, with no access_token. The same applies to
     * getAppealStatus below.
     */
    suspend fun getAppealComparisonDetails(productCampaignId: Int) =
        apiManager.requestOnIoThread {
            val params = JsonObject().apply {
                addProperty("member_id", memberId)
                addProperty("product_campaign_id", productCampaignId)
            }.encryptJson(false)

            service.getAppealComparisonDetails(
                header = apiManager.getApiKeyHeaders(""),
                body = params,
            )
        }

    suspend fun getAppealStatus(productCampaignId: Int) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("member_id", memberId)
            addProperty("product_campaign_id", productCampaignId)
        }.encryptJson(false)

        service.getAppealStatus(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * base_inv_id is a Long, unlike the Int campaign and record ids used elsewhere, so it keeps
     * values beyond the Int range.
     */
    suspend fun getIdentifications(baseInvId: Long) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("base_inv_id", baseInvId)
        }.encryptJson(false)

        service.getIdentifications(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    suspend fun getLotteryAwardForCurrentPeriod() = apiManager.requestOnIoThread {
        // The request carries no fields at all. An empty JsonObject is still encrypted so that the
        // body has the same form as every other call.
        val params = JsonObject().encryptJson(false)

        service.getLotteryAwardForCurrentPeriod(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * baseOffset is passed through untouched. Any paging step or starting value is up to the
     * caller.
     */
    suspend fun getMemberUploadRecords(baseOffset: Int) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("base_offset", baseOffset)
        }.encryptJson(false)

        service.getMemberUploadRecords(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * This is the only request without member_id; the campaign id alone selects the status. It
     * calls service.getProductCampaignStatus despite the PN naming here.
     */
    suspend fun getPNCampaignStatus(productCampaignId: Int) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("product_campaign_id", productCampaignId)
        }.encryptJson(false)

        service.getProductCampaignStatus(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * Same body shape as getMemberUploadRecords, sent to the invoice-pool endpoint.
     */
    suspend fun getProductCampaignByInvoicePool(baseOffset: Int) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("base_offset", baseOffset)
        }.encryptJson(false)

        service.getProductCampaignByInvoicePool(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * Carries no identification id, so the request can only identify the member, not a single
     * item.
     */
    suspend fun hideIdentification() = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
        }.encryptJson(false)

        service.hideIdentification(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * announcement_id is a Long, matching the id type expected here rather than the Int ids used
     * for campaigns.
     */
    suspend fun readAnnouncement(announcementId: Long) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("announcement_id", announcementId)
        }.encryptJson(false)

        service.readAnnouncement(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * Reports the image attached to one upload record of one campaign. Both ids are sent together.
     */
    suspend fun reportImage(productCampaignId: Int, memberUploadRecordId: Int) =
        apiManager.requestOnIoThread {
            val params = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberId)
                addProperty("product_campaign_id", productCampaignId)
                addProperty("member_upload_record_id", memberUploadRecordId)
            }.encryptJson(false)

            service.reportImage(
                header = apiManager.getApiKeyHeaders(""),
                body = params,
            )
        }

    /**
     * Unlike the other methods, this one has a block body, so the value from requestOnIoThread is
     * discarded and callers receive Unit.
     */
    suspend fun reportNoBarcodePN(productCampaignId: Int) {
        apiManager.requestOnIoThread {
            val params = JsonObject().apply {
                addProperty("access_token", apiManager.getAccessToken2())
                addProperty("member_id", memberId)
                addProperty("product_campaign_id", productCampaignId)
            }.encryptJson(false)

            service.reportNoBarcodePn(
                header = apiManager.getApiKeyHeaders(""),
                body = params,
            )
        }
    }

    /**
     * Targets the member's invoice-pool entry by campaign id only. The soft deletion itself is
     * decided by the endpoint.
     */
    suspend fun softDeleteInvoicePool(productCampaignId: Int) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("product_campaign_id", productCampaignId)
        }.encryptJson(false)

        service.softDeleteInvoicePool(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }

    /**
     * The barcode text and both images are sent in one encrypted body. Full base64 image strings
     * are embedded, so this body is far larger than any other request here. The strings are added
     * as given, with no checks on length or content.
     */
    suspend fun uploadBarcodeAndImage(
        productCampaignId: Int,
        barcode: String,
        imageBase64: String,
        barcodeImageBase64: String,
    ) = apiManager.requestOnIoThread {
        val params = JsonObject().apply {
            addProperty("access_token", apiManager.getAccessToken2())
            addProperty("member_id", memberId)
            addProperty("product_campaign_id", productCampaignId)
            addProperty("gs1_barcode", barcode)
            addProperty("image_data_base64", imageBase64)
            addProperty("gs1_barcode_image_data_base64", barcodeImageBase64)
        }.encryptJson(false)

        service.uploadBarcodeAndImage(
            header = apiManager.getApiKeyHeaders(""),
            body = params,
        )
    }
}
