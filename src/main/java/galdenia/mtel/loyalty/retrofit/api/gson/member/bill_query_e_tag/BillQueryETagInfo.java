/*
 * Holds the result of an e-tag bill query through getters and setters: a request id, car number,
 * idn_ban, the current amount, lower and upper recharge bounds and a handling charge. Unlike the
 * Parcelable classes beside it, it has no Parcel support.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_e_tag;

@SuppressWarnings("unused")
public class BillQueryETagInfo {
    private String request_uuid;
    private String car_no;
    private String idn_ban;
    private int amt_now;
    private int recharge_lowerbound;
    private int recharge_upperbound;
    private int handling_charge;

    /**
     * Only the three strings are set, to "", so their getters return non-null values until a
     * setter stores null; the four int fields stay 0.
     */
    public BillQueryETagInfo(){
        this.request_uuid = "";
        this.car_no = "";
        this.idn_ban = "";
    }

    public int getAmt_now() {
        return amt_now;
    }

    public String getCar_no() {
        return car_no;
    }

    public int getHandling_charge() {
        return handling_charge;
    }

    public String getIdn_ban() {
        return idn_ban;
    }

    public int getRecharge_lowerbound() {
        return recharge_lowerbound;
    }

    public int getRecharge_upperbound() {
        return recharge_upperbound;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public void setAmt_now(int amt_now) {
        this.amt_now = amt_now;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public void setIdn_ban(String idn_ban) {
        this.idn_ban = idn_ban;
    }

    /**
     * Setters store values as given; nothing here checks that recharge_lowerbound stays at or
     * below recharge_upperbound.
     */
    public void setRecharge_lowerbound(int recharge_lowerbound) {
        this.recharge_lowerbound = recharge_lowerbound;
    }

    public void setRecharge_upperbound(int recharge_upperbound) {
        this.recharge_upperbound = recharge_upperbound;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }
}
