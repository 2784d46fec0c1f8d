/*
 * Holds the detail of one bill payment log entry as parsed from JSON. Gson's SerializedName binds
 * each property to its JSON key, so the Kotlin names and the wire names can differ.
 */
package galdenia.mtel.loyalty.model.pay_service

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, which Gson uses; a
 * key missing from the JSON therefore keeps its default, 0 for the plain Int amounts and codes and
 * null for strings and the list. The later amounts are Int? instead, so for them a missing key
 * gives null, which can be told apart from a real 0. A property can be renamed freely, but
 * changing its SerializedName string stops that key from matching, and the field quietly keeps its
 * default.
 */
data class BillPaymentLogDetailInfo (
    @SerializedName("fee_name") val feeName: String? = null,
    @SerializedName("fee_type") val feeType: Int = 0,
    @SerializedName("kgi_txn_amount") val kgiTxnAmount: Int = 0,
    @SerializedName("handling_fee") val handlingFee: Int = 0,
    @SerializedName("total_amount") val totalAmount: Int = 0,
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("city") val city: String? = null,
    @SerializedName("kgi_car_no") val kgiCarNo: String? = null,
    @SerializedName("ship_no_list") val shipNoList: List<String>? = null,
    @SerializedName("fee_telecom_operator_name") val feeTelecomOperatorName: String? = null,
    @SerializedName("kgi_telecom_no") val kgiTelecomNo: String? = null,
    @SerializedName("kgi_query_info_idn_ban") val kgiQueryInfoIdnBan: String? = null,
    @SerializedName("kgi_pay_info_idn_ban") val kgiPayInfoIdnBan: String? = null,
    @SerializedName("fee_bank_name") val feeBankName: String? = null,
    @SerializedName("kgi_notice_no") val kgiNoticeNo: String? = null,
    @SerializedName("kgi_water_no") val kgiWaterNo: String? = null,
    @SerializedName("kgi_meterreading_date") val kgiMeterreadingDate: String? = null,
    @SerializedName("kgi_payment_deadline") val kgiPaymentDeadline: String? = null,
    @SerializedName("kgi_verify_code") val kgiVerifyCode: String? = null,
    @SerializedName("fee_agency_name") val feeAgencyName: String? = null,
    @SerializedName("kgi_tra_bank_id") val kgiTraBankId: String? = null,
    @SerializedName("kgi_tra_account") val kgiTraAccount: String? = null,
    @SerializedName("kgi_idn_ban") val kgiIdnBan: String? = null,
    // Fields of the payments shown by PayHistoryDetailFragment (fee types 7 and 8).
    @SerializedName("associated_account") val associated_account: String? = null,
    @SerializedName("bill_account_nickname") val bill_account_nickname: String? = null,
    @SerializedName("bill_amount") val bill_amount: Int? = null,
    @SerializedName("real_bill_amount") val real_bill_amount: Int? = null,
    @SerializedName("bill_discount_amount") val bill_discount_amount: Int? = null,
    @SerializedName("credit_card_fee_amount") val credit_card_fee_amount: Int? = null,
    @SerializedName("order_id") val order_id: String? = null,
    @SerializedName("order_status") val order_status: String? = null,
    @SerializedName("payment_id") val payment_id: String? = null

)
