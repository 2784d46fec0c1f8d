package app.api;

import com.google.gson.n_2;

import net.Endpoint;
import net.Payload;

import okhttp3.a0_2;

import retrofit2.Call;

/**
 * Each method maps one endpoint path to a call that sends a single n_2 body and yields an a0_2
 * result. Although the interface is named for members, the paths span the member, invoice,
 * collect, store, mission, guess and monster groups, all under the v2 prefix. Method names often
 * differ from the path (payBillETag sends to billPayETag), so renaming a method leaves the request
 * unchanged, while editing the string changes the endpoint.
 */
public interface MemberApi {
    /**
     * The returned Retrofit Call sends nothing until executed or enqueued, and each Call runs only
     * once; clone it to retry.
     */
    @Endpoint("v2/member/billPayETag")
    Call<a0_2> payBillETag(@Payload n_2 body);

    @Endpoint("v2/member/deleteMemberMembership")
    Call<a0_2> deleteMembership(@Payload n_2 body);

    @Endpoint("v2/invoice/actCompleteInvoiceList")
    Call<a0_2> listCompletedInvoices(@Payload n_2 body);

    @Endpoint("v2/member/getPincode")
    Call<a0_2> getPincode(@Payload n_2 body);

    @Endpoint("v2/collect/recordOpenedPushingNotify")
    Call<a0_2> recordOpenedPush(@Payload n_2 body);

    @Endpoint("v2/member/getBlessingCardList")
    Call<a0_2> getBlessingCards(@Payload n_2 body);

    @Endpoint("v2/member/updateDeviceToken")
    Call<a0_2> updateDeviceToken(@Payload n_2 body);

    @Endpoint("v2/member/billPaymentLogDetail")
    Call<a0_2> getBillPaymentLogDetail(@Payload n_2 body);

    @Endpoint("v2/member/getMonsterSlaveInviteCode")
    Call<a0_2> getMonsterSlaveInviteCode(@Payload n_2 body);

    @Endpoint("v2/invoice/coverAdsNotShowNextTime")
    Call<a0_2> coverAdsNotShowNextTime(@Payload n_2 body);

    /**
     * The V2 suffix here is part of the endpoint name and separate from the v2 prefix; the method
     * name drops it.
     */
    @Endpoint("v2/store/inAppPurchaseAndroidV2")
    Call<a0_2> inAppPurchase(@Payload n_2 body);

    @Endpoint("v2/member/getBillPaymentWebViewUrl")
    Call<a0_2> getBillPaymentWebViewUrl(@Payload n_2 body);

    @Endpoint("v2/member/getSevenPincodeUrl")
    Call<a0_2> getSevenPincodeUrl(@Payload n_2 body);

    @Endpoint("v2/invoice/updateCarrierName")
    Call<a0_2> updateCarrierName(@Payload n_2 body);

    @Endpoint("v2/member/accountTransferPage")
    Call<a0_2> getAccountTransferPage(@Payload n_2 body);

    @Endpoint("v2/member/getFeeRefIdList")
    Call<a0_2> getFeeRefIdList(@Payload n_2 body);

    /**
     * Paths are matched as written: SecuX here and Secux in other paths differ only in case, so
     * keep each spelling exactly.
     */
    @Endpoint("v2/mission/getSecuXCipher")
    Call<a0_2> getSecuXCipher(@Payload n_2 body);

    @Endpoint("v2/member/getMembershipList")
    Call<a0_2> getMembershipList(@Payload n_2 body);

    @Endpoint("v2/member/spurMonsterSlave")
    Call<a0_2> spurMonsterSlave(@Payload n_2 body);

    @Endpoint("v2/member/getSpurMonsterSlaveInfo")
    Call<a0_2> getSpurMonsterSlaveInfo(@Payload n_2 body);

    @Endpoint("v2/member/getMonsterSlaveInfoV2")
    Call<a0_2> getMonsterSlaveInfoV2(@Payload n_2 body);

    @Endpoint("v2/member/updateVoucherAddress")
    Call<a0_2> updateVoucherAddress(@Payload n_2 body);

    @Endpoint("v2/member/openScratch")
    Call<a0_2> openScratch(@Payload n_2 body);

    @Endpoint("v2/store/getMemberRedemptionRecord")
    Call<a0_2> getMemberRedemptionRecord(@Payload n_2 body);

    /**
     * Shares the actCompleteInvoiceList stem with listCompletedInvoices but is a separate
     * endpoint.
     */
    @Endpoint("v2/invoice/actCompleteInvoiceListForCoinBack")
    Call<a0_2> listCompletedInvoicesForCoinBack(@Payload n_2 body);

    @Endpoint("v2/member/getSecuxVoucherList")
    Call<a0_2> getSecuxVoucherList(@Payload n_2 body);

    @Endpoint("v2/member/openLotteryBox")
    Call<a0_2> openLotteryBox(@Payload n_2 body);

    @Endpoint("v2/member/getPostcardContent")
    Call<a0_2> getPostcardContent(@Payload n_2 body);

    @Endpoint("v2/store/buy")
    Call<a0_2> buyItem(@Payload n_2 body);

    @Endpoint("v2/member/billQueryTaipeiWater")
    Call<a0_2> billQueryTaipeiWater(@Payload n_2 body);

    @Endpoint("v2/store/getCommodityDetail")
    Call<a0_2> getCommodityDetail(@Payload n_2 body);

    @Endpoint("v2/member/getFamilyPincode")
    Call<a0_2> getFamilyPincode(@Payload n_2 body);

    @Endpoint("v2/member/getVoucherDetail")
    Call<a0_2> getVoucherDetail(@Payload n_2 body);

    @Endpoint("v2/guess/getGuessRecordsV2")
    Call<a0_2> getGuessRecordsV2(@Payload n_2 body);

    @Endpoint("v2/member/getSecondGuideMissionInfo")
    Call<a0_2> getSecondGuideMissionInfo(@Payload n_2 body);

    /**
     * accountDelete and accountDeletePage are distinct paths; deleteAccount and
     * getAccountDeletePage keep them apart.
     */
    @Endpoint("v2/member/accountDelete")
    Call<a0_2> deleteAccount(@Payload n_2 body);

    @Endpoint("v2/member/addMemberMembership")
    Call<a0_2> addMemberMembership(@Payload n_2 body);

    @Endpoint("v2/member/billPaymentPage")
    Call<a0_2> getBillPaymentPage(@Payload n_2 body);

    @Endpoint("v2/member/getSecuxBluetoothParams")
    Call<a0_2> getSecuxBluetoothParams(@Payload n_2 body);

    /**
     * Parking fee, phone, ETag and Taipei water each have a billQuery and a billPay path, while
     * credit card and fuel tax use billCheck in place of billQuery.
     */
    @Endpoint("v2/member/billCheckCreditCard")
    Call<a0_2> billCheckCreditCard(@Payload n_2 body);

    @Endpoint("v2/member/getAllMonsterSlavePoint")
    Call<a0_2> getAllMonsterSlavePoint(@Payload n_2 body);

    @Endpoint("v2/member/getCustomizeMembershipList")
    Call<a0_2> getCustomizeMembershipList(@Payload n_2 body);

    @Endpoint("v2/member/billPayParkingFee")
    Call<a0_2> billPayParkingFee(@Payload n_2 body);

    @Endpoint("v2/member/billQueryParkingFee")
    Call<a0_2> billQueryParkingFee(@Payload n_2 body);

    @Endpoint("v2/member/billQueryPhone")
    Call<a0_2> billQueryPhone(@Payload n_2 body);

    @Endpoint("v2/guess/guessList")
    Call<a0_2> guessList(@Payload n_2 body);

    @Endpoint("v2/member/getRaffleDetail")
    Call<a0_2> getRaffleDetail(@Payload n_2 body);

    @Endpoint("v2/member/editMemberMembership")
    Call<a0_2> editMemberMembership(@Payload n_2 body);

    @Endpoint("v2/member/getCheckInActInfo")
    Call<a0_2> getCheckInActInfo(@Payload n_2 body);

    @Endpoint("v2/member/billPayCreditCard")
    Call<a0_2> billPayCreditCard(@Payload n_2 body);

    @Endpoint("v2/member/getHilifePincode")
    Call<a0_2> getHilifePincode(@Payload n_2 body);

    @Endpoint("v2/monster/getMonsterWidgetStyle")
    Call<a0_2> getMonsterWidgetStyle(@Payload n_2 body);

    @Endpoint("v2/member/billPayTaipeiWater")
    Call<a0_2> billPayTaipeiWater(@Payload n_2 body);

    @Endpoint("v2/store/isCommodityPurchasable")
    Call<a0_2> isCommodityPurchasable(@Payload n_2 body);

    @Endpoint("v2/member/getBlessingCardContent")
    Call<a0_2> getBlessingCardContent(@Payload n_2 body);

    @Endpoint("v2/member/billPayPhone")
    Call<a0_2> billPayPhone(@Payload n_2 body);

    /**
     * accountTransfer, accountTransferPage and getAccountTransferFormUrl are three separate paths,
     * reached through transferAccount, getAccountTransferPage and getAccountTransferFormUrl.
     */
    @Endpoint("v2/member/accountTransfer")
    Call<a0_2> transferAccount(@Payload n_2 body);

    @Endpoint("v2/mission/checkInSecuXGetAward")
    Call<a0_2> checkInSecuXGetAward(@Payload n_2 body);

    @Endpoint("v2/member/getCountyDistrictList")
    Call<a0_2> getCountyDistrictList(@Payload n_2 body);

    @Endpoint("v2/member/updateMonsterSlaveName")
    Call<a0_2> updateMonsterSlaveName(@Payload n_2 body);

    @Endpoint("v2/member/checkVersion")
    Call<a0_2> checkVersion(@Payload n_2 body);

    @Endpoint("v2/member/billQueryETag")
    Call<a0_2> billQueryETag(@Payload n_2 body);

    @Endpoint("v2/member/billCheckFuelTax")
    Call<a0_2> billCheckFuelTax(@Payload n_2 body);

    @Endpoint("v2/member/getBankCodeList")
    Call<a0_2> getBankCodeList(@Payload n_2 body);

    @Endpoint("v2/member/getPostcardList")
    Call<a0_2> getPostcardList(@Payload n_2 body);

    @Endpoint("v2/mission/checkIn")
    Call<a0_2> checkIn(@Payload n_2 body);

    @Endpoint("v2/monster/monsterWidgetStyleList")
    Call<a0_2> getMonsterWidgetStyleList(@Payload n_2 body);

    /**
     * Unlike every other path, this one has an extra box segment and a capitalized OpenBox; both
     * must stay as written.
     */
    @Endpoint("v2/member/box/OpenBox")
    Call<a0_2> openBox(@Payload n_2 body);

    @Endpoint("v2/member/getAnimationListInShowroom")
    Call<a0_2> getAnimationListInShowroom(@Payload n_2 body);

    @Endpoint("v2/member/getKGITermsOfServicePage")
    Call<a0_2> getKGITermsOfServicePage(@Payload n_2 body);

    @Endpoint("v2/member/getMonsterMemoryList")
    Call<a0_2> getMonsterMemoryList(@Payload n_2 body);

    @Endpoint("v2/member/redeemSecuxAward")
    Call<a0_2> redeemSecuxAward(@Payload n_2 body);

    @Endpoint("v2/member/recordMemberEvent")
    Call<a0_2> recordMemberEvent(@Payload n_2 body);

    /**
     * V3 is part of the endpoint name, as V2 is in getMonsterSlaveInfoV2, getGuessRecordsV2 and
     * getBannerV2.
     */
    @Endpoint("v2/store/getWinnerListV3")
    Call<a0_2> getWinnerListV3(@Payload n_2 body);

    @Endpoint("v2/member/getRaffleList")
    Call<a0_2> getRaffleList(@Payload n_2 body);

    @Endpoint("v2/member/getMonsterSlaveList")
    Call<a0_2> getMonsterSlaveList(@Payload n_2 body);

    @Endpoint("v2/guess/bettingGuess")
    Call<a0_2> bettingGuess(@Payload n_2 body);

    @Endpoint("v2/member/accountDeletePage")
    Call<a0_2> getAccountDeletePage(@Payload n_2 body);

    @Endpoint("v2/member/getEdenredPincodeUrl")
    Call<a0_2> getEdenredPincodeUrl(@Payload n_2 body);

    @Endpoint("v2/member/billPayFuelTax")
    Call<a0_2> billPayFuelTax(@Payload n_2 body);

    @Endpoint("v2/member/giveCoinByGuide")
    Call<a0_2> giveCoinByGuide(@Payload n_2 body);

    @Endpoint("v2/member/bindBankToCardNo")
    Call<a0_2> bindBankToCardNo(@Payload n_2 body);

    @Endpoint("v2/member/confirmSecuxAward")
    Call<a0_2> confirmSecuxAward(@Payload n_2 body);

    @Endpoint("v2/member/widgetInfo")
    Call<a0_2> getWidgetInfo(@Payload n_2 body);

    @Endpoint("v2/guess/getGuessInfo")
    Call<a0_2> getGuessInfo(@Payload n_2 body);

    @Endpoint("v2/member/getAccountTransferFormUrl")
    Call<a0_2> getAccountTransferFormUrl(@Payload n_2 body);

    @Endpoint("v2/member/getMemberMembershipList")
    Call<a0_2> getMemberMembershipList(@Payload n_2 body);

    @Endpoint("v2/invoice/getBannerV2")
    Call<a0_2> getBannerV2(@Payload n_2 body);
}
