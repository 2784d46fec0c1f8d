/*
 * Holds optional, mutable request payloads for several APIs; every field defaults to null except
 * resendCarrierRelease, which defaults to false.
 */
package galdenia.mtel.loyalty.model.home

data class OfflineResendApiInfo(

    var resendUpdateCardEncrypt: String? = null,

    var resendCarrierRelease: Boolean? = false,
    var resendCarrierLoginByCell: ResendCarrierLoginByCellRequest? = null,
    var resendRegisterCarrierWithOTP: ResendRegisterCarrierWithOTPRequest? = null,

    var resendMemberCarrierCardsV2: ResendSyncCarrierWithMOFInfoRequest? = null,

    var resendFillUpMonsterSlaveInviteCode: ResendInviteCodeRequest? = null

)
