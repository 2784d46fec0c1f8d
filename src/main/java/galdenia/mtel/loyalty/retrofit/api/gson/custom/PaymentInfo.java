/*
 * Collects payment-related values, bank and account strings, reference ids, amounts, bill and
 * deadline dates, vehicle and phone details, recharge bounds and a status code, and moves them
 * between Android components as a Parcelable. Both constructors first set every String field to
 * ""; the Parcel constructor then overwrites each field in the order writeToParcel wrote it, so
 * those two methods must always change together. Int fields default to 0. getTxn_amount is the
 * only getter that reworks its value, mapping an empty amount to "0".
 */
package galdenia.mtel.loyalty.retrofit.api.gson.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfo implements Parcelable {
    /**
     * Android looks this static field up by name to rebuild a PaymentInfo; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
    /**
     * Each int field stays 0 unless set or read from a parcel; in the parcel the ints sit between
     * the strings, so their positions in the read order matter as much as the strings'.
     */
    private int amt_now;
    private String bill_date;
    private String bill_no;
    private String car_no;
    private String carrier_name;
    private String city_name;
    private String credit_card_bank_name;
    private String fee_ref_id;
    private int handling_charge;
    private String idn_ban;
    private String meterreading_date;
    private String notice_no;
    private String payment_deadline;
    private int payment_id;
    private String phone_idn_ban;
    private String phone_number;
    /**
     * The two recharge bounds are only stored here; no code in this class compares them with each
     * other or with any amount.
     */
    private int recharge_lowerbound;
    private int recharge_upperbound;
    private String request_uuid;
    private int status_code;
    private String tra_account;
    private String tra_bank_id;
    private String tra_bank_name;
    private String txn_amount;
    private int vehicle_type;
    private String verify_code;
    private String water_no;
    private String write_off;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getNotice_no() {
        return this.notice_no;
    }

    public void setNotice_no(String notice_no) {
        this.notice_no = notice_no;
    }

    public String getTra_bank_id() {
        return this.tra_bank_id;
    }

    public void setTra_bank_id(String tra_bank_id) {
        this.tra_bank_id = tra_bank_id;
    }

    public String getTra_account() {
        return this.tra_account;
    }

    public void setTra_account(String tra_account) {
        this.tra_account = tra_account;
    }

    public String getIdn_ban() {
        return this.idn_ban;
    }

    public void setIdn_ban(String idn_ban) {
        this.idn_ban = idn_ban;
    }

    public String getFee_ref_id() {
        return this.fee_ref_id;
    }

    public void setFee_ref_id(String fee_ref_id) {
        this.fee_ref_id = fee_ref_id;
    }

    /**
     * An empty amount reads as "0": a fresh PaymentInfo reports "0", while a stored "150" comes
     * back as "150". A null amount, which setTxn_amount(null) or a parcel holding null can leave,
     * makes isEmpty throw NullPointerException.
     */
    public String getTxn_amount() {
        if (this.txn_amount.isEmpty()) {
            return "0";
        }
        return this.txn_amount;
    }

    /**
     * Stores the value as given; the empty-to-"0" mapping happens only in getTxn_amount, and
     * writeToParcel sends the raw stored value.
     */
    public void setTxn_amount(String txn_amount) {
        this.txn_amount = txn_amount;
    }

    public String getTra_bank_name() {
        return this.tra_bank_name;
    }

    public void setTra_bank_name(String tra_bank_name) {
        this.tra_bank_name = tra_bank_name;
    }

    public String getCredit_card_bank_name() {
        return this.credit_card_bank_name;
    }

    public void setCredit_card_bank_name(String credit_card_bank_name) {
        this.credit_card_bank_name = credit_card_bank_name;
    }

    public int getVehicle_type() {
        return this.vehicle_type;
    }

    public void setVehicle_type(int vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getCar_no() {
        return this.car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPhone_number() {
        return this.phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getRequest_uuid() {
        return this.request_uuid;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }

    public int getHandling_charge() {
        return this.handling_charge;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public String getCarrier_name() {
        return this.carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public int getPayment_id() {
        return this.payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getPhone_idn_ban() {
        return this.phone_idn_ban;
    }

    public void setPhone_idn_ban(String phone_idn_ban) {
        this.phone_idn_ban = phone_idn_ban;
    }

    public String getBill_no() {
        return this.bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getPayment_deadline() {
        return this.payment_deadline;
    }

    public void setPayment_deadline(String payment_deadline) {
        this.payment_deadline = payment_deadline;
    }

    public String getBill_date() {
        return this.bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public String getWrite_off() {
        return this.write_off;
    }

    public void setWrite_off(String write_off) {
        this.write_off = write_off;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getAmt_now() {
        return this.amt_now;
    }

    public void setAmt_now(int amt_now) {
        this.amt_now = amt_now;
    }

    public int getRecharge_upperbound() {
        return this.recharge_upperbound;
    }

    public void setRecharge_upperbound(int recharge_upperbound) {
        this.recharge_upperbound = recharge_upperbound;
    }

    public int getRecharge_lowerbound() {
        return this.recharge_lowerbound;
    }

    public void setRecharge_lowerbound(int recharge_lowerbound) {
        this.recharge_lowerbound = recharge_lowerbound;
    }

    public String getMeterreading_date() {
        return this.meterreading_date;
    }

    public void setMeterreading_date(String meterreading_date) {
        this.meterreading_date = meterreading_date;
    }

    public String getWater_no() {
        return this.water_no;
    }

    public void setWater_no(String water_no) {
        this.water_no = water_no;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Starting every String field as "" means each plain getter returns "" instead of null on a
     * fresh object, and getTxn_amount returns "0".
     */
    public PaymentInfo() {
        this.credit_card_bank_name = "";
        this.car_no = "";
        this.city_name = "";
        this.phone_number = "";
        this.request_uuid = "";
        this.carrier_name = "";
        this.phone_idn_ban = "";
        this.bill_no = "";
        this.payment_deadline = "";
        this.bill_date = "";
        this.write_off = "";
        this.verify_code = "";
        this.notice_no = "";
        this.tra_bank_id = "";
        this.tra_account = "";
        this.txn_amount = "";
        this.idn_ban = "";
        this.fee_ref_id = "";
        this.tra_bank_name = "";
        this.meterreading_date = "";
        this.water_no = "";
    }

    /**
     * Sets the same "" defaults as the no-arg constructor, but every one is then overwritten by a
     * read below, so after unparcelling each field holds exactly what was written, null included.
     */
    public PaymentInfo(Parcel in) {
        this.credit_card_bank_name = "";
        this.car_no = "";
        this.city_name = "";
        this.phone_number = "";
        this.request_uuid = "";
        this.carrier_name = "";
        this.phone_idn_ban = "";
        this.bill_no = "";
        this.payment_deadline = "";
        this.bill_date = "";
        this.write_off = "";
        this.verify_code = "";
        this.notice_no = "";
        this.tra_bank_id = "";
        this.tra_account = "";
        this.txn_amount = "";
        this.idn_ban = "";
        this.fee_ref_id = "";
        this.tra_bank_name = "";
        this.meterreading_date = "";
        this.water_no = "";
        // Each read matches the write at the same position in writeToParcel; reading a string
        // where an int was written, or the reverse, misaligns all later fields.
        this.notice_no = in.readString();
        this.tra_bank_id = in.readString();
        this.tra_account = in.readString();
        this.idn_ban = in.readString();
        this.fee_ref_id = in.readString();
        this.txn_amount = in.readString();
        this.tra_bank_name = in.readString();
        this.credit_card_bank_name = in.readString();
        // vehicle_type is the first int in the stream, between credit_card_bank_name and car_no;
        // handling_charge, payment_id, amt_now, the recharge bounds and status_code are
        // interleaved among the strings the same way.
        this.vehicle_type = in.readInt();
        this.car_no = in.readString();
        this.city_name = in.readString();
        this.phone_number = in.readString();
        this.request_uuid = in.readString();
        this.handling_charge = in.readInt();
        this.carrier_name = in.readString();
        this.payment_id = in.readInt();
        this.phone_idn_ban = in.readString();
        this.bill_no = in.readString();
        this.payment_deadline = in.readString();
        this.bill_date = in.readString();
        this.write_off = in.readString();
        this.verify_code = in.readString();
        this.amt_now = in.readInt();
        this.recharge_upperbound = in.readInt();
        this.recharge_lowerbound = in.readInt();
        this.meterreading_date = in.readString();
        this.water_no = in.readString();
        // status_code is the last value in the stream; a new field has to be written and read at
        // the same position in both methods.
        this.status_code = in.readInt();
    }

    /**
     * The write order follows neither the field declarations nor the getters, so any change here
     * has to be checked against the Parcel constructor rather than the field list; flags is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.notice_no);
        parcel.writeString(this.tra_bank_id);
        parcel.writeString(this.tra_account);
        parcel.writeString(this.idn_ban);
        parcel.writeString(this.fee_ref_id);
        // Writes the stored txn_amount rather than getTxn_amount's result, so an empty amount is
        // still empty after a round trip and only becomes "0" when read through the getter.
        parcel.writeString(this.txn_amount);
        parcel.writeString(this.tra_bank_name);
        parcel.writeString(this.credit_card_bank_name);
        parcel.writeInt(this.vehicle_type);
        parcel.writeString(this.car_no);
        parcel.writeString(this.city_name);
        parcel.writeString(this.phone_number);
        parcel.writeString(this.request_uuid);
        parcel.writeInt(this.handling_charge);
        parcel.writeString(this.carrier_name);
        parcel.writeInt(this.payment_id);
        parcel.writeString(this.phone_idn_ban);
        parcel.writeString(this.bill_no);
        parcel.writeString(this.payment_deadline);
        parcel.writeString(this.bill_date);
        parcel.writeString(this.write_off);
        parcel.writeString(this.verify_code);
        parcel.writeInt(this.amt_now);
        parcel.writeInt(this.recharge_upperbound);
        parcel.writeInt(this.recharge_lowerbound);
        parcel.writeString(this.meterreading_date);
        parcel.writeString(this.water_no);
        parcel.writeInt(this.status_code);
    }
}
