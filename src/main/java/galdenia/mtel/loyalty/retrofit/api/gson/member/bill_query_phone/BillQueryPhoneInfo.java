/*
 * Carries a phone bill query result, a request id, a handling charge and a list of BillPhoneInfo
 * bills, with getters and setters and no Parcel support.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_phone;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BillQueryPhoneInfo {

    private String request_uuid;
    private ArrayList<BillPhoneInfo> bill_list;
    private int handling_charge;

    /**
     * Only request_uuid is set here; bill_list stays null until setBill_list is called, so callers
     * of getBill_list must allow for null.
     */
    public BillQueryPhoneInfo(){
        this.request_uuid = "";
    }

    public ArrayList<BillPhoneInfo> getBill_list() {
        return bill_list;
    }

    public int getHandling_charge() {
        return handling_charge;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public void setBill_list(ArrayList<BillPhoneInfo> bill_list) {
        this.bill_list = bill_list;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }
}
