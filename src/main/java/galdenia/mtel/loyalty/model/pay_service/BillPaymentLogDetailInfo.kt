package galdenia.mtel.loyalty.model.pay_service

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The numeric
 * fields fall back to 0, which cannot be told apart from a real zero amount or status, while text
 * and list fields fall back to null.
 */
data class BillPaymentLogDetailInfo (
    @b_2("fee_name") val feeName: String? = null,
    @b_2("fee_type") val feeType: Int = 0,
    @b_2("kgi_txn_amount") val kgiTxnAmount: Int = 0,
    @b_2("handling_fee") val handlingFee: Int = 0,
    @b_2("total_amount") val totalAmount: Int = 0,
    @b_2("status_code") val statusCode: Int = 0,
    @b_2("city") val city: String? = null,
    @b_2("kgi_car_no") val kgiCarNo: String? = null,
    @b_2("ship_no_list") val shipNoList: List<String>? = null,
    @b_2("fee_telecom_operator_name") val feeTelecomOperatorName: String? = null,
    @b_2("kgi_telecom_no") val kgiTelecomNo: String? = null,
    @b_2("kgi_query_info_idn_ban") val kgiQueryInfoIdnBan: String? = null,
    @b_2("kgi_pay_info_idn_ban") val kgiPayInfoIdnBan: String? = null,
    @b_2("fee_bank_name") val feeBankName: String? = null,
    @b_2("kgi_notice_no") val kgiNoticeNo: String? = null,
    @b_2("kgi_water_no") val kgiWaterNo: String? = null,
    @b_2("kgi_meterreading_date") val kgiMeterreadingDate: String? = null,
    @b_2("kgi_payment_deadline") val kgiPaymentDeadline: String? = null,
    @b_2("kgi_verify_code") val kgiVerifyCode: String? = null,
    @b_2("fee_agency_name") val feeAgencyName: String? = null,
    @b_2("kgi_tra_bank_id") val kgiTraBankId: String? = null,
    @b_2("kgi_tra_account") val kgiTraAccount: String? = null,
    @b_2("kgi_idn_ban") val kgiIdnBan: String? = null,
    // Fields of the payments shown by PayHistoryDetailFragment (fee types 7 and 8).
    @b_2("associated_account") val associated_account: String? = null,
    @b_2("bill_account_nickname") val bill_account_nickname: String? = null,
    @b_2("bill_amount") val bill_amount: Int? = null,
    @b_2("real_bill_amount") val real_bill_amount: Int? = null,
    @b_2("bill_discount_amount") val bill_discount_amount: Int? = null,
    @b_2("credit_card_fee_amount") val credit_card_fee_amount: Int? = null,
    @b_2("order_id") val order_id: String? = null,
    @b_2("order_status") val order_status: String? = null,
    @b_2("payment_id") val payment_id: String? = null

)
