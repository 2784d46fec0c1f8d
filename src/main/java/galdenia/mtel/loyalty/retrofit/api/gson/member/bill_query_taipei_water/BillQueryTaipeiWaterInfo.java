/*
 * Holds one water-bill query result as plain fields with getters and setters and no logic of its
 * own. Amounts are whole ints, and the dates stay as unparsed strings.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_taipei_water;

public class BillQueryTaipeiWaterInfo {
    /**
     * Starts as "", as do the two date strings, but only until a setter or deserializer assigns
     * another value, null included.
     */
    private String request_uuid = "";
    /**
     * Primitive ints start at 0, so an absent charge or amount reads the same as a real zero.
     */
    private int handling_charge;
    private int txn_amount;
    private String meterreading_date = "";
    private String payment_deadline = "";
    /**
     * Has no initializer, so unlike the other strings this one is null until it is set.
     */
    private String notice_no;

    public int getHandling_charge() {
        return handling_charge;
    }

    public String getMeterreading_date() {
        return meterreading_date;
    }

    public String getNotice_no() {
        return notice_no;
    }

    public String getPayment_deadline() {
        return payment_deadline;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public int getTxn_amount() {
        return txn_amount;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public void setMeterreading_date(String meterreading_date) {
        this.meterreading_date = meterreading_date;
    }

    public void setNotice_no(String notice_no) {
        this.notice_no = notice_no;
    }

    public void setPayment_deadline(String payment_deadline) {
        this.payment_deadline = payment_deadline;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }

    public void setTxn_amount(int txn_amount) {
        this.txn_amount = txn_amount;
    }
}
