/*
 * Holds an int handling charge and a request uuid string parsed from a credit-card bill check.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_check_credit_card;

public class BillCheckCreditCardInfo {
    private int handling_charge;
    /**
     * Starts as "", so a missing key reads as "" rather than null.
     */
    private String request_uuid = "";

    public int getHandling_charge() {
        return handling_charge;
    }

    public String getRequest_uuid() {
        return request_uuid;
    }

    public void setHandling_charge(int handling_charge) {
        this.handling_charge = handling_charge;
    }

    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }
}
