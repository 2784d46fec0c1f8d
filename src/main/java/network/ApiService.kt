/*
 * Declares the backend's POST endpoints as a Retrofit interface, and its companion picks the
 * hosts, builds OkHttp-backed service instances and caches one of them. A caller gets an instance
 * from getService or createService and calls a suspend endpoint with a header map and a Gson
 * JsonObject. Retrofit serialises the body, OkHttp passes the request through the logging and
 * OAuth header interceptors, and Gson turns the reply into the endpoint's ApiResponse type. The
 * hosts are fixed when the companion is first initialised, and the cached instance is shared by
 * every caller of getService.
 */
package network

import app.config.ServiceProvider as AppConfig
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.CarrierVerifyCodeInfo
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswer
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import galdenia.mtel.loyalty.model.edit_invoice.EditQrCodeInvResult
import galdenia.mtel.loyalty.model.edit_invoice.EditTraditionInvResult
import galdenia.mtel.loyalty.model.einvoicesync.FetchEInvInfo
import galdenia.mtel.loyalty.model.explore.ExploreActItem
import galdenia.mtel.loyalty.model.explore.ExploreCampaignZoneResponse
import galdenia.mtel.loyalty.model.explore.ExploreEntriesResponse
import galdenia.mtel.loyalty.model.explore.ExploreHotActListResponse
import galdenia.mtel.loyalty.model.explore.ExploreQuizListItem
import galdenia.mtel.loyalty.model.explore.ExploreViewedItem
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.model.home.FeedInvoiceIconInfo
import galdenia.mtel.loyalty.model.home.FeedInvoiceListResult
import galdenia.mtel.loyalty.model.home.FeedInvoiceResult
import galdenia.mtel.loyalty.model.home.FlashMessageInfo
import galdenia.mtel.loyalty.model.home.GetMemberCarrierCardNo
import galdenia.mtel.loyalty.model.home.GetMemberWinningInvoiceStatus
import galdenia.mtel.loyalty.model.home.GetMonsterGradeInfo
import galdenia.mtel.loyalty.model.home.InvoiceManualInputInfo
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import galdenia.mtel.loyalty.model.home.ScanInvoiceQrInfoV3
import galdenia.mtel.loyalty.model.home.SpecialEventListInfo
import galdenia.mtel.loyalty.model.home.TodayInvoiceList
import galdenia.mtel.loyalty.model.membership_level.BadgeDetailList
import galdenia.mtel.loyalty.model.membership_level.MemExpCharts
import galdenia.mtel.loyalty.model.membership_level.MemberProfile
import galdenia.mtel.loyalty.model.membership_level.MyBadgeGallery
import galdenia.mtel.loyalty.model.membership_level.MyExpDetail
import galdenia.mtel.loyalty.model.membership_level.MyExpInfo
import galdenia.mtel.loyalty.model.membership_level.MyPageInfo
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoBadge
import galdenia.mtel.loyalty.model.membership_level.MyPageInfoSeasonRanking
import galdenia.mtel.loyalty.model.membership_level.SeasonRankingInfo
import galdenia.mtel.loyalty.model.message_center.GetChannelMessages
import galdenia.mtel.loyalty.model.message_center.GetChannelOnboarding
import galdenia.mtel.loyalty.model.message_center.GetMemberChannels
import galdenia.mtel.loyalty.model.message_center.GetUnreadCount
import galdenia.mtel.loyalty.model.monster_day.BookContent
import galdenia.mtel.loyalty.model.monster_day.MonsterStories
import galdenia.mtel.loyalty.model.monster_illustration.MonsterListInShowroomInfo
import galdenia.mtel.loyalty.model.monster_setting.Background
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo
import galdenia.mtel.loyalty.model.monster_setting.SubBackground
import galdenia.mtel.loyalty.model.more.AppealComparisonDetail
import galdenia.mtel.loyalty.model.more.FeedbackListData
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList
import galdenia.mtel.loyalty.model.nft_card.NetworkNftDetail
import galdenia.mtel.loyalty.model.niq_barcode.AppealStatus
import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement
import galdenia.mtel.loyalty.model.niq_barcode.GetLotteryAwardForCurrentPeriod
import galdenia.mtel.loyalty.model.niq_barcode.GetMemberUploadRecord
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignByInvoice
import galdenia.mtel.loyalty.model.niq_barcode.GetPNCampaignStatus
import galdenia.mtel.loyalty.model.niq_barcode.NPIdentification
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode
import galdenia.mtel.loyalty.model.offline.CheckOfflineInfo
import galdenia.mtel.loyalty.model.offline.OfflineCarrierCards
import galdenia.mtel.loyalty.model.offline.OfflineInquireBarcodeInfo
import galdenia.mtel.loyalty.model.offline.OfflineRegisterCarrierWithOTPInfo
import galdenia.mtel.loyalty.model.page_no.ExternalLinkResult
import galdenia.mtel.loyalty.model.pay_service.BillPaymentLogDetailInfo
import galdenia.mtel.loyalty.model.policy.TermsInfo
import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel
import galdenia.mtel.loyalty.model.rotarylottery.SpinTheWheel
import galdenia.mtel.loyalty.model.rotarylottery.WheelInvPeriodAwards
import galdenia.mtel.loyalty.model.slave.ShareInviteCodeInfo
import galdenia.mtel.loyalty.model.splash.AppModeSwitchInfo
import galdenia.mtel.loyalty.model.store.StoreOpenDetailInfo
import galdenia.mtel.loyalty.model.terms.TermsAgreementInfo
import galdenia.mtel.loyalty.model.voucher.MonsterChoiceInfo
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult
import galdenia.mtel.loyalty.model.winning_receive.FrontendWinningInvoiceListInfo
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceCarrierInfo
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceList
import galdenia.mtel.loyalty.retrofit.api.ApiAuthKey
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_banner.BannerInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits.WinningLastThreeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardInfoV2
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice.TraditionInvoiceInfo
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt.UpdateCardEncryptData
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_list.BillPaymentLogInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.check_version.CheckVersionData
import galdenia.mtel.loyalty.retrofit.api.gson.member.fill_up_monster_slave_invite_code.InviteCodeInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_account_transfer_from_url.AccountTransferUrlInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url.BillPaymentWebViewUrl
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_guide_mission_list.GuideMissionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_box_list.LotteryBoxListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list.LotteryDrawingNoticeListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin.GetMemberCoinInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list.MemoryPieceInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_voucher_list.VoucherData
import galdenia.mtel.loyalty.retrofit.api.gson.member.invoice_winning_report.InvoiceReportInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.is_show_gift_icon.ShowGiftIconData
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo
import galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code.GeneralCarrierCode
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.mission.finish_mission.FinishMissionInfo
import galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice.InputQrcodeInvoiceInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list.SecionListInfo
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3
import galdenia.mtel.loyalty.retrofit.api.gson.store.in_app_purchase_android.PurchaseInfo
import galdenia.mtel.loyalty.widgets.dialog.data.NotConfirmedEgg

import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit

/**
 * Every endpoint is a POST that takes a per-call header map and a JsonObject body. Paths have no leading
 * slash, so they are resolved under the base URL's path; a leading "/" would replace that path
 * instead. Because each suspend function returns Response, a non-2xx status comes back as a
 * Response with isSuccessful false rather than an exception. Network failures and body conversion
 * failures still throw. v1 and v2 paths both go to the one base URL the service was built with.
 */
interface ApiService {
    /**
     * The header map is copied onto the request as it stands, so an empty map adds no per-call
     * headers and the request carries only what the client's interceptors add. As with every
     * suspend endpoint here, Retrofit enqueues the call on OkHttp's dispatcher, so the calling
     * coroutine suspends instead of blocking its thread.
     */
    @POST("v2/invoice/activityDescription")
    suspend fun getActivityDescription(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ActivityDetailInfo>>

    /**
     * Gson fills the generic payload without honouring Kotlin nullability, so a payload that is
     * absent or JSON null reaches the caller as null even though the type argument is a non-null
     * Boolean. Callers should check it before unboxing.
     */
    @POST("v2/member/hatchMonsterV2")
    suspend fun hatchMonster(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    /**
     * With Unit as the type argument there is no typed payload to read. Success is judged from the
     * Response status and the ApiResponse wrapper alone, and the same holds for every Unit
     * endpoint below.
     */
    @POST("v2/monster/feedMagicFruit")
    suspend fun feedMagicFruit(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/wheelInvPeriodAwards")
    suspend fun getWheelInvPeriodAwards(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<WheelInvPeriodAwards>>

    @POST("v2/npBarcode/addImpression")
    suspend fun addImpression(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getMyPageInfoV2SeasonRanking")
    suspend fun getMyPageSeasonRanking(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MyPageInfoSeasonRanking>>

    @POST("v2/member/isShowGiftIcon")
    suspend fun isShowGiftIcon(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ShowGiftIconData>>

    @POST("v2/member/bindCarrierWithoutCode")
    suspend fun bindCarrierWithoutCode(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    /**
     * The "_v2" suffix is part of the final path segment itself, inside the v2 prefix, and
     * Retrofit sends the segment exactly as written. Renaming the Kotlin method leaves the request
     * unchanged; editing the string changes the server route.
     */
    @POST("v2/member/getMemberInvoiceList_v2")
    suspend fun getMemberInvoiceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InvoiceListData>>

    @POST("v2/npBarcode/readAnnouncement")
    suspend fun readAnnouncement(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getMemberWinningInvoiceStatus")
    suspend fun getMemberWinningInvoiceStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMemberWinningInvoiceStatus>>

    @POST("v2/invoice/editQRInvoice")
    suspend fun editQrCodeInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<EditQrCodeInvResult>>

    /**
     * Retrofit passes the full generic return type to Gson, so the nested List<MemoryPieceInfo> is
     * built element by element. A JSON [] gives an empty list, while a JSON null or a missing
     * payload leaves the list null.
     */
    @POST("v2/member/getUnreadMemoryPieceList")
    suspend fun getUnreadMemoryPieceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MemoryPieceInfo>>>

    /**
     * Shares the npBarcode route prefix with the announcement, identification, upload and appeal
     * endpoints below. Only the last segment and the payload class differ, so an unexpected reply
     * shape fails in Gson conversion, not in routing.
     */
    @POST("v2/npBarcode/getProductCampaignByInvoicePool")
    suspend fun getProductCampaignByInvoicePool(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetPNCampaignByInvoice>>

    /**
     * Parses into the same PostCardContentData class as getBlessingCardContent, so a field added
     * to or renamed in that class changes what both endpoints read.
     */
    @POST("v2/member/getPostcardContent")
    suspend fun getPostcardContent(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<PostCardContentData>>

    @POST("v2/member/carrierMaster")
    suspend fun getCarrierMaster(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CarrierMasterInfo>>

    @POST("v2/terms/termsAgreement")
    suspend fun getTermsAgreement(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<TermsAgreementInfo>>

    /**
     * A worked resolution: with a base URL whose path is "/svc/", this request goes to
     * "/svc/v1/einvoice/bindCarrier", and the v2 endpoints go to "/svc/v2/…" on the same host.
     */
    @POST("v1/einvoice/bindCarrier")
    suspend fun bindEInvoiceCarrier(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getCarrierPwdStatusLog")
    suspend fun getCarrierPwdStatusLog(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CarrierVerifyCodeInfo>>

    @POST("v2/member/updateMonsterNickname")
    suspend fun updateMonsterNickname(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Returns a Boolean payload, so the null caution given for hatchMonster applies here too. The
     * Response can be successful while the payload is false or null.
     */
    @POST("v2/invoice/carrierRelease")
    suspend fun releaseCarrier(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    @POST("v2/msg/getChannelMessages")
    suspend fun getChannelMessages(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetChannelMessages>>

    @POST("v2/invoice/feedInvoices")
    suspend fun feedInvoices(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FeedInvoiceResult>>

    /**
     * The List payload is built by Gson as an ArrayList. Its order is the order of the JSON array
     * and is not re-sorted here.
     */
    @POST("v2/member/getMonsterListInShowroom")
    suspend fun getMonsterListInShowroom(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MonsterListInShowroomInfo>>>

    @POST("v2/member/myExpDetail")
    suspend fun getMyExpDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MyExpDetail>>>

    @POST("v2/member/frontendWinningInvoiceList")
    suspend fun getFrontendWinningInvoiceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FrontendWinningInvoiceListInfo>>

    @POST("v2/member/profileEdit")
    suspend fun editProfile(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/openMultiMemoryCard")
    suspend fun openMultiMemoryCard(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MultiMemoryCardInfo>>>

    /**
     * The Kotlin name drops the version that the path segment and the ScanInvoiceQrInfoV3 payload
     * carry. Pointing this at another scan version means changing both the path string and the
     * return type together.
     */
    @POST("v2/invoice/scanInvoiceQRV3")
    suspend fun scanInvoiceQr(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ScanInvoiceQrInfoV3>>

    @POST("v2/member/completeWidgetMission")
    suspend fun completeWidgetMission(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/verifyMemberEmail")
    suspend fun verifyMemberEmail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getMyPageInfoV2BadgeList")
    suspend fun getMyPageBadgeList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MyPageInfoBadge>>

    @POST("v2/explore/quizList")
    suspend fun getExploreQuizList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<ExploreQuizListItem>>>

    @POST("v2/member/getSharingInviteCodeInfo")
    suspend fun getSharingInviteCode(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ShareInviteCodeInfo>>

    /**
     * Parses into TraditionInvoiceInfo. This is not the InvoiceManualInputInfo type used by
     * traditionInvoiceManualInput, so the scan and manual-entry replies are read through separate
     * classes.
     */
    @POST("v2/invoice/scanTraditionInvoice")
    suspend fun scanTraditionInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<TraditionInvoiceInfo>>

    @POST("v2/member/getCardList")
    suspend fun getCardList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<ScratchCardInfo>>>

    @POST("v2/npBarcode/getMemberUploadRecords")
    suspend fun getMemberUploadRecords(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMemberUploadRecord>>

    @POST("v2/npBarcode/hideIdentification")
    suspend fun hideIdentification(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/monster/getBackgrounds")
    suspend fun getBackgrounds(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<Background>>>

    @POST("v2/store/getWinnerDetail")
    suspend fun getWinnerDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<StoreOpenDetailInfo>>

    @POST("v2/member/getMyPageInfoV2")
    suspend fun getMyPageInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MyPageInfo>>

    @POST("v2/monster/switchMonsterV2")
    suspend fun switchMonster(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/invoice/getWinningInvoiceCarrierInfo")
    suspend fun getWinningInvoiceCarrierInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetWinningInvoiceCarrierInfo>>

    @POST("v2/wheel/getPlayableWheel")
    suspend fun getPlayableWheel(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetPlayableWheel>>

    @POST("v2/invoice/coverAdsNotShowNextTime")
    suspend fun coverAdsNotShowNextTime(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/invoice/getMemberWinningInvoiceList")
    suspend fun getMemberWinningInvoiceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetWinningInvoiceList>>

    /**
     * Parses into the same InvoiceManualInputInfo class as traditionInvoiceManualInput, so a
     * change to that class affects the manual-entry reply of both invoice kinds.
     */
    @POST("v2/invoice/invoiceManualInput")
    suspend fun invoiceManualInput(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InvoiceManualInputInfo>>

    @POST("v2/member/markSpecialEventRead")
    suspend fun markSpecialEventRead(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Uses UpdateCardEncryptData as its payload type, the same class as updateCardEncrypt, so both
     * endpoints' replies are read through one set of fields.
     */
    @POST("v2/invoice/donate")
    suspend fun donateInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<UpdateCardEncryptData>>

    @POST("v2/member/carrierStatus")
    suspend fun getCarrierStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CarrierStatusResult>>

    @POST("v2/member/savePersonalData")
    suspend fun savePersonalData(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    @POST("v2/invoice/getInvoiceDetail")
    suspend fun getInvoiceDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InvoiceDetailData>>

    @POST("v2/carrierLinkGuide/submitAnswer")
    suspend fun submitCarrierLinkAnswer(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SubmitAnswer>>

    @POST("v2/member/billPaymentLogDetail")
    suspend fun getBillPaymentLogDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<BillPaymentLogDetailInfo>>

    @POST("v2/invoice/traditionInvoiceManualInput")
    suspend fun traditionInvoiceManualInput(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InvoiceManualInputInfo>>

    /**
     * The last segment is written "GetSecretValue" with a capital G, while getSecretValueV1 uses
     * "getSecretValue" under v1. Retrofit does no case folding, so each sends exactly its own
     * spelling. Both parse into ApiAuthKey.
     */
    @POST("v2/sys/GetSecretValue")
    suspend fun getSecretValue(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ApiAuthKey>>

    @POST("v2/member/myBadgeDetail")
    suspend fun getMyBadgeDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<BadgeDetailList>>

    @POST("v2/npBarcode/getProductCampaignStatus")
    suspend fun getProductCampaignStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetPNCampaignStatus>>

    @POST("v2/mission/finishMission")
    suspend fun finishMission(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FinishMissionInfo>>

    @POST("v2/store/getCommodityDetail")
    suspend fun getCommodityDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ProductDetailInfo>>

    @POST("v2/member/getBillPaymentWebViewUrl")
    suspend fun getBillPaymentWebViewUrl(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<BillPaymentWebViewUrl>>

    /**
     * Shares ExploreActItem with getInProgressExploreActs. Closed and in-progress activities come
     * from different paths but must fit the same class.
     */
    @POST("v2/explore/exploreActClosed")
    suspend fun getClosedExploreActs(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<ExploreActItem>>>

    @POST("v2/store/getStoreListV3")
    suspend fun getStoreListV3(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<StoreListInfoV3>>

    @POST("v2/invoice/flashMessage")
    suspend fun getFlashMessage(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FlashMessageInfo>>

    @POST("v2/member/readMemoryBook")
    suspend fun readMemoryBook(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    /**
     * The payload class is imported from a dialog data package, not from a model package. Gson
     * only needs its fields to match the JSON names, so where the class lives does not affect
     * parsing.
     */
    @POST("v2/member/getNotConfirmedEggsV2")
    suspend fun getNotConfirmedEggs(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<NotConfirmedEgg>>>

    /**
     * Gson's String adapter reads a JSON string as is and reads a number or boolean as its text. A
     * JSON object or array in the payload fails conversion and makes the call throw. The same
     * applies to recordMemberEvents.
     */
    @POST("v2/member/recordMemberEvent")
    suspend fun recordMemberEvent(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<String>>

    @POST("v2/member/seasonRanking")
    suspend fun getSeasonRanking(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SeasonRankingInfo>>

    @POST("v2/invoice/inputQrcodeInvoice")
    suspend fun inputQrcodeInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InputQrcodeInvoiceInfo>>

    @POST("v2/msg/getUnreadCount")
    suspend fun getUnreadCount(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetUnreadCount>>

    @POST("v2/explore/explorePopular")
    suspend fun getPopularExplore(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ExploreHotActListResponse>>

    /**
     * Same payload type as getSecretValue but under the v1 prefix and a lower-case segment. Both
     * resolve against the single base URL this instance was built with.
     */
    @POST("v1/sys/getSecretValue")
    suspend fun getSecretValueV1(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ApiAuthKey>>

    @POST("v2/msg/getChannelOnboarding")
    suspend fun getChannelOnboarding(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetChannelOnboarding>>

    @POST("v2/member/clearWinningInvPeriod")
    suspend fun clearWinningInvPeriod(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Returns a list of OfflineCarrierCards from a v1 path. The host it reaches depends only on
     * the base URL passed to createService, not on the method.
     */
    @POST("v1/einvoice/qryCarrierAgg")
    suspend fun queryCarrierAggregate(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<OfflineCarrierCards>>>

    @POST("v2/member/getMemberProfileInfo")
    suspend fun getMemberProfileInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MemberProfileInfo>>

    /**
     * Same last segment as registerEInvoiceCarrierWithOtp, but under v2/member and parsed into
     * GeneralCarrierCode rather than the offline register type. The two are not interchangeable.
     */
    @POST("v2/member/registerCarrierWithOTP")
    suspend fun registerCarrierWithOtp(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GeneralCarrierCode>>

    @POST("v2/invoice/feedInvoiceIcon")
    suspend fun getFeedInvoiceIcon(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FeedInvoiceIconInfo>>

    @POST("v2/member/getMonsterGradeInfo")
    suspend fun getMonsterGradeInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMonsterGradeInfo>>

    @POST("v2/member/openMultiBox")
    suspend fun openMultiBox(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MultiBoxInfo>>

    @POST("v2/member/profilePage")
    suspend fun getProfilePage(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MemberProfile>>

    @POST("v2/member/getMemberCoin")
    suspend fun getMemberCoin(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMemberCoinInfo>>

    @POST("v2/monster/randomChoice")
    suspend fun randomChoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<RandomChoiceResult>>

    @POST("v2/member/memExpCharts")
    suspend fun getMemExpCharts(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MemExpCharts>>

    @POST("v2/npBarcode/answerIdentification")
    suspend fun answerIdentification(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/feedback")
    suspend fun submitFeedback(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getLotteryDrawingNoticeList")
    suspend fun getLotteryDrawingNoticeList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<LotteryDrawingNoticeListInfo>>

    @POST("v2/npBarcode/softDeleteInvoicePool")
    suspend fun softDeleteInvoicePool(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Parses into GeneralCarrierCode, the same class as registerCarrierWithOtp and the invite-free
     * carrier types, so both replies must share its field names.
     */
    @POST("v2/member/carrierLoginByCell")
    suspend fun loginCarrierByCell(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GeneralCarrierCode>>

    /**
     * Sends the same request to the same "v2/invoice/getBannerV2" path with the same types as
     * getBannersV2. Calling either produces an identical HTTP exchange.
     */
    @POST("v2/invoice/getBannerV2")
    suspend fun getBanners(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<BannerInfo>>>

    /**
     * Identical path, parameters and return type to getBanners. Changing the path string here
     * alone makes the two methods reach different routes.
     */
    @POST("v2/invoice/getBannerV2")
    suspend fun getBannersV2(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<BannerInfo>>>

    @POST("v2/member/getNFTDetail")
    suspend fun getNftDetail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<NetworkNftDetail>>

    @POST("v2/invoice/todayInvoiceList")
    suspend fun getTodayInvoiceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<TodayInvoiceList>>

    @POST("v2/npBarcode/getAnnouncement")
    suspend fun getAnnouncement(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetAnnouncement>>

    @POST("v2/member/giveCoinByGuide")
    suspend fun giveCoinByGuide(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/userCheckedCarrierPwdStatusLog")
    suspend fun logUserCheckedCarrierPwdStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/store/isCommodityPurchasable")
    suspend fun isCommodityPurchasable(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST
    suspend fun postToUrl(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/explore/exploreRecordDetailCta")
    suspend fun recordExploreDetailCta(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Shares UpdateCardEncryptData with donateInvoice. See there for the coupling that creates.
     */
    @POST("v2/invoice/updateCardEncrypt")
    suspend fun updateCardEncrypt(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<UpdateCardEncryptData>>

    @POST("v2/collect/adsExposureLog")
    suspend fun logAdsExposure(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/invoice/feedInvoiceList")
    suspend fun getFeedInvoiceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FeedInvoiceListResult>>

    @POST("v1/einvoice/inquireBarcode")
    suspend fun inquireEInvoiceBarcode(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<OfflineInquireBarcodeInfo>>

    @POST("v2/npBarcode/uploadBarcodeAndImage")
    suspend fun uploadBarcodeAndImage(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<UploadImageAndBarcode>>

    @POST("v2/member/getGuideMission")
    suspend fun getGuideMission(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GuideMissionInfo>>

    /**
     * Plural form of recordMemberEvent on its own path. It has the same String payload and so the
     * same Gson conversion rules for non-string values.
     */
    @POST("v2/member/recordMemberEvents")
    suspend fun recordMemberEvents(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<String>>

    @POST("v2/store/inAppPurchaseAndroidV2")
    suspend fun purchaseInAppAndroid(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<PurchaseInfo>>

    @POST("v2/monster/monsterChoiceConfirm")
    suspend fun confirmMonsterChoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    /**
     * Returns a Boolean payload, so the null caution from hatchMonster applies. The path sits
     * under v1 with a "nightRun" segment and goes to the same base URL as every other endpoint.
     */
    @POST("v1/nightRun/syncCarrierWithMOFInfo")
    suspend fun syncCarrierWithMofInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    @POST("v2/invoice/editTraditionInvoice")
    suspend fun editTraditionInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<EditTraditionInvResult>>

    @POST("v2/npBarcode/reportImage")
    suspend fun reportImage(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getVoucherList")
    suspend fun getVoucherList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<VoucherData>>>

    @POST("v2/member/checkVersion")
    suspend fun checkVersion(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CheckVersionData>>

    @POST("v2/member/getMonsterSlaveInviteCode")
    suspend fun getMonsterSlaveInviteCode(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SlaveInviteCode>>

    /**
     * Under a v1 app path with a CheckOfflineInfo payload. Like the rest, it reaches whichever
     * host the instance was built for, so it reaches offlineUrl only when the service was created
     * with that URL.
     */
    @POST("v1/app/checkOffline")
    suspend fun checkOffline(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CheckOfflineInfo>>

    @POST("v2/member/getMonsterSlaveList")
    suspend fun getMonsterSlaveList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SlaveListInfo>>

    @POST("v2/monster/getSubBackgrounds")
    suspend fun getSubBackgrounds(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SubBackground>>

    @POST("v2/member/getMemoryListV2")
    suspend fun getMemoryList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MonsterStories>>

    @POST("v2/npBarcode/getLotteryAwardForCurrentPeriod")
    suspend fun getLotteryAwardForCurrentPeriod(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetLotteryAwardForCurrentPeriod>>

    /**
     * Returns a Boolean payload, so a successful Response can still carry false or null here.
     */
    @POST("v2/monster/applyBackground")
    suspend fun applyBackground(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Boolean>>

    @POST("v2/invoice/frontendFetchInvInfo")
    suspend fun fetchEInvoiceInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<FetchEInvInfo>>

    @POST("v2/msg/getMemberChannels")
    suspend fun getMemberChannels(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMemberChannels>>

    @POST("v2/invoice/getLoveCodeList")
    suspend fun getLoveCodeList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<LoveCodeInfo>>>

    @POST("v2/explore/exploreCampaignZone")
    suspend fun getExploreCampaignZone(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ExploreCampaignZoneResponse>>

    @POST("v2/npBarcode/reportNoBarcodePN")
    suspend fun reportNoBarcodePn(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/npBarcode/getIdentifications")
    suspend fun getIdentifications(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<NPIdentification>>

    @POST("v2/invoice/getWinningListLastThreeDigits")
    suspend fun getWinningListLastThreeDigits(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<WinningLastThreeInfo>>>

    @POST("v2/member/activityCompletionRecords")
    suspend fun getActivityCompletionRecords(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MissionRecordInfo>>>

    @POST("v2/explore/exploreEntries")
    suspend fun getExploreEntries(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ExploreEntriesResponse>>

    @POST("v2/store/getStoreCategoryList")
    suspend fun getStoreCategoryList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<SecionListInfo>>>

    @POST("v2/explore/exploreActInProgress")
    suspend fun getInProgressExploreActs(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<ExploreActItem>>>

    @POST("v2/member/getAccountTransferFormUrl")
    suspend fun getAccountTransferUrl(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<AccountTransferUrlInfo>>

    @POST("v2/member/getGiftListV2")
    suspend fun getGiftList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<GiftListInfoV2>>>

    @POST("v2/member/carrierEncryptStatusLog")
    suspend fun logCarrierEncryptStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/npBarcode/createAppeal")
    suspend fun createAppeal(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/sys/appModeSwitch")
    suspend fun getAppModeSwitch(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<AppModeSwitchInfo>>

    @POST("v2/member/invoiceWinningReport")
    suspend fun getInvoiceWinningReport(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InvoiceReportInfo>>

    @POST("v2/member/getLotteryBoxList")
    suspend fun getLotteryBoxList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<LotteryBoxListInfo>>

    @POST("v2/explore/exploreViewed")
    suspend fun getViewedExplores(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<ExploreViewedItem>>>

    @POST("v2/explore/answerQuiz")
    suspend fun answerQuiz(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/getFeedbackList")
    suspend fun getFeedbackList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<FeedbackListData>>>

    @POST("v2/member/fillUpMonsterSlaveInviteCode")
    suspend fun fillUpMonsterSlaveInviteCode(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<InviteCodeInfo>>

    @POST("v2/member/getMemberCarrierCardNo")
    suspend fun getMemberCarrierCardNo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<GetMemberCarrierCardNo>>

    @POST("v2/member/getMemoryPieceList")
    suspend fun getMemoryPieceList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<BookContent>>

    /**
     * The wheel endpoints return different payload classes: GetPlayableWheel for the lookup and
     * SpinTheWheel here. Each reply is read only through its own type.
     */
    @POST("v2/wheel/spinTheWheel")
    suspend fun spinTheWheel(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SpinTheWheel>>

    @POST("v2/member/logAnimationSwitch")
    suspend fun logAnimationSwitch(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/npBarcode/appealStatus")
    suspend fun getAppealStatus(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<AppealStatus>>

    @POST("v2/member/syncBarcodeCarrierEmail")
    suspend fun syncBarcodeCarrierEmail(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/invoice/deleteMemberInvoiceV2")
    suspend fun deleteMemberInvoice(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/myBadge")
    suspend fun getMyBadgeGallery(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MyBadgeGallery>>

    @POST("v2/terms/termsOfService")
    suspend fun getTermsOfService(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<TermsInfo>>

    @POST("v2/collect/externalLink")
    suspend fun getExternalLink(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<ExternalLinkResult>>

    @POST("v2/terms/agree")
    suspend fun agreeTerms(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Unit>>

    @POST("v2/member/specialEventList")
    suspend fun getSpecialEventList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<SpecialEventListInfo>>

    @POST("v2/npBarcode/appealComparisonDetails")
    suspend fun getAppealComparisonDetails(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<AppealComparisonDetail>>

    /**
     * Uses PostCardContentData, the same class as getPostcardContent, so both card kinds share one
     * parsed shape.
     */
    @POST("v2/member/getBlessingCardContent")
    suspend fun getBlessingCardContent(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<PostCardContentData>>

    /**
     * With Any as the type argument, Gson builds untyped values. Objects become maps, arrays
     * become lists and every JSON number becomes a Double, so an id of 5 arrives as 5.0. Callers
     * must cast and convert it themselves.
     */
    @POST("v2/explore/exploreViewModule")
    suspend fun getExploreViewModule(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<Any>>

    @POST("v2/member/myExp")
    suspend fun getMyExp(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MyExpInfo>>

    @POST("v2/monster/monsterSwitchPage")
    suspend fun getMonsterSwitchPage(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MonsterSwitchInfo>>

    /**
     * Takes an OkHttp RequestBody instead of a JsonObject. Retrofit sends the caller's bytes with
     * the media type the caller gave the body, and the header map is attached alongside as for the
     * other endpoints.
     */
    @POST("v1/member/profilePhotoUpload")
    suspend fun uploadProfilePhoto(
        @HeaderMap header: Map<String, String>,
        @Body requestBody: RequestBody
    ): Response<ApiResponse<Unit>>

    /**
     * Shares the "registerCarrierWithOTP" segment with registerCarrierWithOtp, but under
     * v1/einvoice and parsed into OfflineRegisterCarrierWithOTPInfo. Which one a caller picks
     * decides both the route and the reply class.
     */
    @POST("v1/einvoice/registerCarrierWithOTP")
    suspend fun registerEInvoiceCarrierWithOtp(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<OfflineRegisterCarrierWithOTPInfo>>

    @POST("v2/benefit/memberBenefitList")
    suspend fun getMemberBenefitList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<MemberBenefitList>>>

    /**
     * The Kotlin name and the path both end in V2 and the payload is CarrierCardInfoV2. These
     * three are kept in step by hand.
     */
    @POST("v2/invoice/memberCarrierCardsV2")
    suspend fun getMemberCarrierCardsV2(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<CarrierCardInfoV2>>

    @POST("v2/monster/monsterChoiceInfo")
    suspend fun getMonsterChoiceInfo(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<MonsterChoiceInfo>>

    /**
     * The last endpoint follows the same List rules as the others: empty JSON array gives an empty
     * list, null or missing gives null, and elements keep the server's order.
     */
    @POST("v2/member/billPaymentLogList")
    suspend fun getBillPaymentLogList(
        @HeaderMap header: Map<String, String>,
        @Body body: JsonObject
    ): Response<ApiResponse<List<BillPaymentLogInfo>>>

    /**
     * Named ServiceProvider, the same simple name as app.config.ServiceProvider, which is why that
     * type is imported under the alias AppConfig. Its members are reached from outside as
     * ApiService.getService(), ApiService.baseUrl and so on. All of its vals are computed once,
     * when the companion is first initialised.
     */
    companion object ServiceProvider {
        // The proxy hosts are used when the flag is set
        val baseUrl = when (AppConfig.registered) {
            // Each branch passes a fixed host string through ApiServiceProvider.host, and the
            // result is stored as the base URL for getService.
            true -> ApiServiceProvider.host("https://proxy.api.example")
            false -> ApiServiceProvider.host("https://api.example")
        }

        // Picked by the same flag during the same initialisation as baseUrl. getService never uses
        // it, so a service for this host has to come from createService(offlineUrl, …).
        val offlineUrl = when (AppConfig.registered) {
            true -> ApiServiceProvider.host("https://proxy-offline.api.example")
            false -> ApiServiceProvider.host("https://offline.api.example")
        }

        // Built by plain string interpolation, so it is exactly baseUrl followed by "/v2", with no
        // trailing slash appended.
        val apiUrl = "$baseUrl/v2"

        // Level NONE makes the interceptor pass requests and responses through without logging
        // anything. Because it is added before the OAuth interceptor, a higher level would log
        // each request as it was before that interceptor ran.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // Each call builds a fresh OkHttpClient, with its own connection pool and dispatcher, and
        // a fresh service proxy. Callers that create many instances do not share connections.
        // Retrofit's baseUrl throws IllegalArgumentException for a URL that does not parse or
        // whose path does not end in "/". The addOAuthHeader flag is only handed to
        // OAuthHeaderInterceptor.
        fun createService(url: String, addOAuthHeader: Boolean): ApiService {
            val httpClient = OkHttpClient.Builder()
            httpClient.addInterceptor(loggingInterceptor)
            // Application interceptors run in the order they are added, so this one runs inside
            // the logging interceptor and just before the network call.
            httpClient.addInterceptor(OAuthHeaderInterceptor(addOAuthHeader))
            // The three 20-second limits each apply to their own phase, and no overall call
            // timeout is set. For example, 15 s to connect, 15 s of writing and 15 s waiting for
            // the reply adds up to 45 s without any limit firing. An exceeded limit surfaces as an
            // IOException from the suspend call.
            httpClient.connectTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
            httpClient.readTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
            httpClient.writeTimeout(20, java.util.concurrent.TimeUnit.SECONDS)

            // callFactory takes the built client as its Call.Factory. JsonConverterFactory then
            // handles every JsonObject body and every response body; the RequestBody upload is the only
            // exception.
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .callFactory(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())

            // Retrofit reads each method's annotations the first time that method is invoked, so a
            // malformed endpoint declaration only throws when it is first called, not here.
            return retrofit.build().create(ApiService::class.java)
        }

        // @Volatile makes a write from one thread visible to others, which the unlocked first read
        // in getService depends on. The field is a public var, so code elsewhere can replace it or
        // set it to null, and the next getService call then builds a new instance.
        @Volatile
        var cachedService: ApiService? = null

        // Double-checked lazy creation. A thread that finds the field set returns at once without
        // locking. On first use, two threads can both see null, but only one at a time enters the
        // lock, and the second finds the instance the first stored and returns it, so only one
        // service is built. The instance always targets baseUrl with the OAuth flag false.
        fun getService(): ApiService {
            // The lock is the companion object itself, so any other code synchronising on
            // ApiService.ServiceProvider contends with this first-time creation.
            return cachedService ?: synchronized(this) {
                cachedService ?: createService(baseUrl, false).also {
                    cachedService = it
                }
            }
        }

        // Also @Volatile and nullable, starting as null. getService neither reads nor writes it,
        // so whoever uses it has to assign it and handle the null case.
        @Volatile
        var altService: ApiService? = null
    }
}
