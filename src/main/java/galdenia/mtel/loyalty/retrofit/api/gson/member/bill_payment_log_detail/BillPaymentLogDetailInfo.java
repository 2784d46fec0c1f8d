/*
 * Holds one bill-payment log entry as parsed from JSON. It has fee labels, many prefixed string
 * fields, a string array, and int status, fee and amount values. Each field has a plain getter and
 * setter, and nothing here computes, validates or cross-checks one value against another. Each
 * String field starts as "" and each int defaults to 0, so a missing key never gives a null
 * string. The array is the only field that can be null by default.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_log_detail;

public class BillPaymentLogDetailInfo {
    /**
     * Like every String field below, this starts as "". A JSON null for the key still overwrites
     * it with null.
     */
    private String city = "";
    private String fee_bank_name = "";
    private String fee_name = "";
    private String fee_telecom_operator_name = "";
    /**
     * fee_type is a plain int code. This class does not give its values any meaning or check their
     * range.
     */
    private int fee_type;
    /**
     * An int, so a fractional JSON value such as 12.5, or one beyond the int range, makes Gson's
     * parse fail rather than round or wrap. The same holds for every int field here.
     */
    private int handling_fee;
    private String kgi_car_no = "";
    private String kgi_idn_ban = "";
    private String kgi_meterreading_date = "";
    private String kgi_notice_no = "";
    private String kgi_pay_info_idn_ban = "";
    private String kgi_payment_deadline = "";
    private String kgi_query_info_idn_ban = "";
    private String kgi_telecom_no = "";
    private String kgi_tra_account = "";
    private String kgi_tra_bank_id = "";
    /**
     * Stored on its own; nothing here checks that total_amount equals this amount plus
     * handling_fee.
     */
    private int kgi_txn_amount;
    private String kgi_verify_code = "";
    private String kgi_water_no = "";
    /**
     * Has no initializer, so it is null when the key is missing and an empty array when the JSON
     * holds [].
     */
    private String[] ship_no_list;
    /**
     * Kept as the raw int from the response; no method here interprets it.
     */
    private int status_code;
    private int total_amount;

    public String getCity() {
        return this.city;
    }

    public String getFee_bank_name() {
        return this.fee_bank_name;
    }

    public String getFee_name() {
        return this.fee_name;
    }

    public String getFee_telecom_operator_name() {
        return this.fee_telecom_operator_name;
    }

    public int getFee_type() {
        return this.fee_type;
    }

    public int getHandling_fee() {
        return this.handling_fee;
    }

    public String getKgi_car_no() {
        return this.kgi_car_no;
    }

    public String getKgi_idn_ban() {
        return this.kgi_idn_ban;
    }

    public String getKgi_meterreading_date() {
        return this.kgi_meterreading_date;
    }

    public String getKgi_notice_no() {
        return this.kgi_notice_no;
    }

    public String getKgi_pay_info_idn_ban() {
        return this.kgi_pay_info_idn_ban;
    }

    public String getKgi_payment_deadline() {
        return this.kgi_payment_deadline;
    }

    public String getKgi_query_info_idn_ban() {
        return this.kgi_query_info_idn_ban;
    }

    public String getKgi_telecom_no() {
        return this.kgi_telecom_no;
    }

    public String getKgi_tra_account() {
        return this.kgi_tra_account;
    }

    public String getKgi_tra_bank_id() {
        return this.kgi_tra_bank_id;
    }

    public int getKgi_txn_amount() {
        return this.kgi_txn_amount;
    }

    public String getKgi_verify_code() {
        return this.kgi_verify_code;
    }

    public String getKgi_water_no() {
        return this.kgi_water_no;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element also changes this
     * object's contents.
     */
    public String[] getShip_no_list() {
        return this.ship_no_list;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public int getTotal_amount() {
        return this.total_amount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFee_bank_name(String fee_bank_name) {
        this.fee_bank_name = fee_bank_name;
    }

    public void setFee_name(String fee_name) {
        this.fee_name = fee_name;
    }

    public void setFee_telecom_operator_name(String fee_telecom_operator_name) {
        this.fee_telecom_operator_name = fee_telecom_operator_name;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public void setHandling_fee(int handling_fee) {
        this.handling_fee = handling_fee;
    }

    public void setKgi_car_no(String kgi_car_no) {
        this.kgi_car_no = kgi_car_no;
    }

    public void setKgi_idn_ban(String kgi_idn_ban) {
        this.kgi_idn_ban = kgi_idn_ban;
    }

    public void setKgi_meterreading_date(String kgi_meterreading_date) {
        this.kgi_meterreading_date = kgi_meterreading_date;
    }

    public void setKgi_notice_no(String kgi_notice_no) {
        this.kgi_notice_no = kgi_notice_no;
    }

    public void setKgi_pay_info_idn_ban(String kgi_pay_info_idn_ban) {
        this.kgi_pay_info_idn_ban = kgi_pay_info_idn_ban;
    }

    public void setKgi_payment_deadline(String kgi_payment_deadline) {
        this.kgi_payment_deadline = kgi_payment_deadline;
    }

    public void setKgi_query_info_idn_ban(String kgi_query_info_idn_ban) {
        this.kgi_query_info_idn_ban = kgi_query_info_idn_ban;
    }

    public void setKgi_telecom_no(String kgi_telecom_no) {
        this.kgi_telecom_no = kgi_telecom_no;
    }

    public void setKgi_tra_account(String kgi_tra_account) {
        this.kgi_tra_account = kgi_tra_account;
    }

    public void setKgi_tra_bank_id(String kgi_tra_bank_id) {
        this.kgi_tra_bank_id = kgi_tra_bank_id;
    }

    public void setKgi_txn_amount(int kgi_txn_amount) {
        this.kgi_txn_amount = kgi_txn_amount;
    }

    public void setKgi_verify_code(String kgi_verify_code) {
        this.kgi_verify_code = kgi_verify_code;
    }

    public void setKgi_water_no(String kgi_water_no) {
        this.kgi_water_no = kgi_water_no;
    }

    /**
     * Stores the given array reference without copying it, so later changes by the caller show
     * through the getter.
     */
    public void setShip_no_list(String[] ship_no_list) {
        this.ship_no_list = ship_no_list;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }
}
