/*
 * Declares the Retrofit endpoints for the app's v2 API. Retrofit builds an implementation of this
 * interface, and each method returns an unstarted Call. The caller then runs it with execute or
 * enqueue. A Call can run only once, so a retry needs clone. Each path has no leading slash, so it
 * resolves against the base URL of the Retrofit instance. The JsonObject body needs a converter
 * factory that can serialize Gson trees. The raw ResponseBody needs no converter, but whoever
 * reads it must close it.
 */
package app.api;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Each method maps one endpoint path to a call that sends a single JsonObject body and yields a ResponseBody
 * result. Although the interface is named for members, the paths span the member, invoice,
 * collect, store, mission, guess and monster groups, all under the v2 prefix. Method names often
 * differ from the path (payBillETag sends to billPayETag), so renaming a method leaves the request
 * unchanged, while editing the string changes the endpoint.
 */
public interface MemberApi {
    /**
     * Pays a bill through the member group; the method name swaps the words of the path segment
     * billPayETag. Its query counterpart is billQueryETag further down.
     */
    @POST("v2/member/billPayETag")
    Call<ResponseBody> payBillETag(@Body JsonObject body);

    /**
     * The method name drops the second "Member" found in the path deleteMemberMembership. The add
     * and edit calls keep it in both name and path.
     */
    @POST("v2/member/deleteMemberMembership")
    Call<ResponseBody> deleteMembership(@Body JsonObject body);

    /**
     * The method name reads "list completed invoices", but the path segment is
     * actCompleteInvoiceList. Another path adds a ForCoinBack suffix to this same segment.
     */
    @POST("v2/invoice/actCompleteInvoiceList")
    Call<ResponseBody> listCompletedInvoices(@Body JsonObject body);

    @POST("v2/member/getPincode")
    Call<ResponseBody> getPincode(@Body JsonObject body);

    /**
     * This path is in the collect group, not the member group. Its segment
     * recordOpenedPushingNotify is longer than the method name suggests.
     */
    @POST("v2/collect/recordOpenedPushingNotify")
    Call<ResponseBody> recordOpenedPush(@Body JsonObject body);

    /**
     * This list endpoint pairs with getBlessingCardContent, which fetches a single card's content
     * under the same member group.
     */
    @POST("v2/member/getBlessingCardList")
    Call<ResponseBody> getBlessingCards(@Body JsonObject body);

    @POST("v2/member/updateDeviceToken")
    Call<ResponseBody> updateDeviceToken(@Body JsonObject body);

    @POST("v2/member/billPaymentLogDetail")
    Call<ResponseBody> getBillPaymentLogDetail(@Body JsonObject body);

    @POST("v2/member/getMonsterSlaveInviteCode")
    Call<ResponseBody> getMonsterSlaveInviteCode(@Body JsonObject body);

    @POST("v2/invoice/coverAdsNotShowNextTime")
    Call<ResponseBody> coverAdsNotShowNextTime(@Body JsonObject body);

    /**
     * The path carries an AndroidV2 suffix that the method name drops. Requests always go to that
     * exact versioned segment in the store group.
     */
    @POST("v2/store/inAppPurchaseAndroidV2")
    Call<ResponseBody> inAppPurchase(@Body JsonObject body);

    @POST("v2/member/getBillPaymentWebViewUrl")
    Call<ResponseBody> getBillPaymentWebViewUrl(@Body JsonObject body);

    @POST("v2/member/getSevenPincodeUrl")
    Call<ResponseBody> getSevenPincodeUrl(@Body JsonObject body);

    @POST("v2/invoice/updateCarrierName")
    Call<ResponseBody> updateCarrierName(@Body JsonObject body);

    /**
     * This is the page endpoint of the account-transfer set. The set also includes
     * accountTransfer, sent by transferAccount, and getAccountTransferFormUrl.
     */
    @POST("v2/member/accountTransferPage")
    Call<ResponseBody> getAccountTransferPage(@Body JsonObject body);

    @POST("v2/member/getFeeRefIdList")
    Call<ResponseBody> getFeeRefIdList(@Body JsonObject body);

    /**
     * This path is in the mission group. Like checkInSecuXGetAward, it does not share the member
     * group of the other Secux calls.
     */
    @POST("v2/mission/getSecuXCipher")
    Call<ResponseBody> getSecuXCipher(@Body JsonObject body);

    @POST("v2/member/getMembershipList")
    Call<ResponseBody> getMembershipList(@Body JsonObject body);

    @POST("v2/member/spurMonsterSlave")
    Call<ResponseBody> spurMonsterSlave(@Body JsonObject body);

    @POST("v2/member/getSpurMonsterSlaveInfo")
    Call<ResponseBody> getSpurMonsterSlaveInfo(@Body JsonObject body);

    /**
     * The V2 suffix appears in both the method name and the path. No unsuffixed variant is
     * declared in this interface.
     */
    @POST("v2/member/getMonsterSlaveInfoV2")
    Call<ResponseBody> getMonsterSlaveInfoV2(@Body JsonObject body);

    @POST("v2/member/updateVoucherAddress")
    Call<ResponseBody> updateVoucherAddress(@Body JsonObject body);

    @POST("v2/member/openScratch")
    Call<ResponseBody> openScratch(@Body JsonObject body);

    @POST("v2/store/getMemberRedemptionRecord")
    Call<ResponseBody> getMemberRedemptionRecord(@Body JsonObject body);

    /**
     * The path is the completed-invoice list segment with a ForCoinBack suffix. It is a separate
     * endpoint from listCompletedInvoices, not a parameter of it.
     */
    @POST("v2/invoice/actCompleteInvoiceListForCoinBack")
    Call<ResponseBody> listCompletedInvoicesForCoinBack(@Body JsonObject body);

    @POST("v2/member/getSecuxVoucherList")
    Call<ResponseBody> getSecuxVoucherList(@Body JsonObject body);

    @POST("v2/member/openLotteryBox")
    Call<ResponseBody> openLotteryBox(@Body JsonObject body);

    @POST("v2/member/getPostcardContent")
    Call<ResponseBody> getPostcardContent(@Body JsonObject body);

    /**
     * The method is buyItem, but the path is just store/buy.
     */
    @POST("v2/store/buy")
    Call<ResponseBody> buyItem(@Body JsonObject body);

    /**
     * The bill endpoints come in query and pay pairs. Examples are billQueryTaipeiWater with
     * billPayTaipeiWater, billQueryParkingFee with billPayParkingFee, and billQueryPhone with
     * billPayPhone.
     */
    @POST("v2/member/billQueryTaipeiWater")
    Call<ResponseBody> billQueryTaipeiWater(@Body JsonObject body);

    @POST("v2/store/getCommodityDetail")
    Call<ResponseBody> getCommodityDetail(@Body JsonObject body);

    @POST("v2/member/getFamilyPincode")
    Call<ResponseBody> getFamilyPincode(@Body JsonObject body);

    @POST("v2/member/getVoucherDetail")
    Call<ResponseBody> getVoucherDetail(@Body JsonObject body);

    @POST("v2/guess/getGuessRecordsV2")
    Call<ResponseBody> getGuessRecordsV2(@Body JsonObject body);

    @POST("v2/member/getSecondGuideMissionInfo")
    Call<ResponseBody> getSecondGuideMissionInfo(@Body JsonObject body);

    /**
     * The method name reverses the path's word order, accountDelete. Its page counterpart is
     * accountDeletePage, sent by getAccountDeletePage.
     */
    @POST("v2/member/accountDelete")
    Call<ResponseBody> deleteAccount(@Body JsonObject body);

    @POST("v2/member/addMemberMembership")
    Call<ResponseBody> addMemberMembership(@Body JsonObject body);

    @POST("v2/member/billPaymentPage")
    Call<ResponseBody> getBillPaymentPage(@Body JsonObject body);

    @POST("v2/member/getSecuxBluetoothParams")
    Call<ResponseBody> getSecuxBluetoothParams(@Body JsonObject body);

    /**
     * Two bill calls use a check endpoint instead of a query one: billCheckCreditCard pairs with
     * billPayCreditCard, and billCheckFuelTax pairs with billPayFuelTax.
     */
    @POST("v2/member/billCheckCreditCard")
    Call<ResponseBody> billCheckCreditCard(@Body JsonObject body);

    @POST("v2/member/getAllMonsterSlavePoint")
    Call<ResponseBody> getAllMonsterSlavePoint(@Body JsonObject body);

    @POST("v2/member/getCustomizeMembershipList")
    Call<ResponseBody> getCustomizeMembershipList(@Body JsonObject body);

    @POST("v2/member/billPayParkingFee")
    Call<ResponseBody> billPayParkingFee(@Body JsonObject body);

    @POST("v2/member/billQueryParkingFee")
    Call<ResponseBody> billQueryParkingFee(@Body JsonObject body);

    @POST("v2/member/billQueryPhone")
    Call<ResponseBody> billQueryPhone(@Body JsonObject body);

    @POST("v2/guess/guessList")
    Call<ResponseBody> guessList(@Body JsonObject body);

    @POST("v2/member/getRaffleDetail")
    Call<ResponseBody> getRaffleDetail(@Body JsonObject body);

    @POST("v2/member/editMemberMembership")
    Call<ResponseBody> editMemberMembership(@Body JsonObject body);

    @POST("v2/member/getCheckInActInfo")
    Call<ResponseBody> getCheckInActInfo(@Body JsonObject body);

    @POST("v2/member/billPayCreditCard")
    Call<ResponseBody> billPayCreditCard(@Body JsonObject body);

    @POST("v2/member/getHilifePincode")
    Call<ResponseBody> getHilifePincode(@Body JsonObject body);

    /**
     * This path is in the monster group. Its list counterpart is monsterWidgetStyleList, which has
     * no "get" prefix in the path even though the method has one.
     */
    @POST("v2/monster/getMonsterWidgetStyle")
    Call<ResponseBody> getMonsterWidgetStyle(@Body JsonObject body);

    @POST("v2/member/billPayTaipeiWater")
    Call<ResponseBody> billPayTaipeiWater(@Body JsonObject body);

    @POST("v2/store/isCommodityPurchasable")
    Call<ResponseBody> isCommodityPurchasable(@Body JsonObject body);

    @POST("v2/member/getBlessingCardContent")
    Call<ResponseBody> getBlessingCardContent(@Body JsonObject body);

    @POST("v2/member/billPayPhone")
    Call<ResponseBody> billPayPhone(@Body JsonObject body);

    /**
     * The method name reverses the path's word order, accountTransfer.
     */
    @POST("v2/member/accountTransfer")
    Call<ResponseBody> transferAccount(@Body JsonObject body);

    @POST("v2/mission/checkInSecuXGetAward")
    Call<ResponseBody> checkInSecuXGetAward(@Body JsonObject body);

    @POST("v2/member/getCountyDistrictList")
    Call<ResponseBody> getCountyDistrictList(@Body JsonObject body);

    @POST("v2/member/updateMonsterSlaveName")
    Call<ResponseBody> updateMonsterSlaveName(@Body JsonObject body);

    @POST("v2/member/checkVersion")
    Call<ResponseBody> checkVersion(@Body JsonObject body);

    @POST("v2/member/billQueryETag")
    Call<ResponseBody> billQueryETag(@Body JsonObject body);

    @POST("v2/member/billCheckFuelTax")
    Call<ResponseBody> billCheckFuelTax(@Body JsonObject body);

    @POST("v2/member/getBankCodeList")
    Call<ResponseBody> getBankCodeList(@Body JsonObject body);

    @POST("v2/member/getPostcardList")
    Call<ResponseBody> getPostcardList(@Body JsonObject body);

    @POST("v2/mission/checkIn")
    Call<ResponseBody> checkIn(@Body JsonObject body);

    @POST("v2/monster/monsterWidgetStyleList")
    Call<ResponseBody> getMonsterWidgetStyleList(@Body JsonObject body);

    /**
     * This is the only path with an extra box segment and a capitalized final segment, OpenBox.
     * Retrofit sends the path exactly as written.
     */
    @POST("v2/member/box/OpenBox")
    Call<ResponseBody> openBox(@Body JsonObject body);

    @POST("v2/member/getAnimationListInShowroom")
    Call<ResponseBody> getAnimationListInShowroom(@Body JsonObject body);

    @POST("v2/member/getKGITermsOfServicePage")
    Call<ResponseBody> getKGITermsOfServicePage(@Body JsonObject body);

    @POST("v2/member/getMonsterMemoryList")
    Call<ResponseBody> getMonsterMemoryList(@Body JsonObject body);

    @POST("v2/member/redeemSecuxAward")
    Call<ResponseBody> redeemSecuxAward(@Body JsonObject body);

    @POST("v2/member/recordMemberEvent")
    Call<ResponseBody> recordMemberEvent(@Body JsonObject body);

    /**
     * The V3 suffix is kept in both the method name and the path.
     */
    @POST("v2/store/getWinnerListV3")
    Call<ResponseBody> getWinnerListV3(@Body JsonObject body);

    @POST("v2/member/getRaffleList")
    Call<ResponseBody> getRaffleList(@Body JsonObject body);

    @POST("v2/member/getMonsterSlaveList")
    Call<ResponseBody> getMonsterSlaveList(@Body JsonObject body);

    @POST("v2/guess/bettingGuess")
    Call<ResponseBody> bettingGuess(@Body JsonObject body);

    @POST("v2/member/accountDeletePage")
    Call<ResponseBody> getAccountDeletePage(@Body JsonObject body);

    @POST("v2/member/getEdenredPincodeUrl")
    Call<ResponseBody> getEdenredPincodeUrl(@Body JsonObject body);

    @POST("v2/member/billPayFuelTax")
    Call<ResponseBody> billPayFuelTax(@Body JsonObject body);

    @POST("v2/member/giveCoinByGuide")
    Call<ResponseBody> giveCoinByGuide(@Body JsonObject body);

    @POST("v2/member/bindBankToCardNo")
    Call<ResponseBody> bindBankToCardNo(@Body JsonObject body);

    @POST("v2/member/confirmSecuxAward")
    Call<ResponseBody> confirmSecuxAward(@Body JsonObject body);

    /**
     * The method adds a "get" prefix that the path segment widgetInfo lacks.
     */
    @POST("v2/member/widgetInfo")
    Call<ResponseBody> getWidgetInfo(@Body JsonObject body);

    @POST("v2/guess/getGuessInfo")
    Call<ResponseBody> getGuessInfo(@Body JsonObject body);

    @POST("v2/member/getAccountTransferFormUrl")
    Call<ResponseBody> getAccountTransferFormUrl(@Body JsonObject body);

    @POST("v2/member/getMemberMembershipList")
    Call<ResponseBody> getMemberMembershipList(@Body JsonObject body);

    /**
     * This banner endpoint sits in the invoice group and carries a V2 suffix in both the method
     * name and the path.
     */
    @POST("v2/invoice/getBannerV2")
    Call<ResponseBody> getBannerV2(@Body JsonObject body);

    /** An empty request (body {}): its answer only matters when it is an error, such as an expired token. */
    @POST("v2/member/emptyRequest")
    Call<ResponseBody> postEmptyRequest(@Body JsonObject body);
}
