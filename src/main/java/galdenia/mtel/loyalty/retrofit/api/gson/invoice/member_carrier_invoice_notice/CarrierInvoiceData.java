/*
 * Holds a notice about invoices for a member's carrier: four counts or ids, a nickname, and a from
 * and a to grade number. Every field is a primitive int except nickname. So a missing numeric key
 * reads as 0 and a missing nickname as null, and no field has a default value.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_invoice_notice;

public class CarrierInvoiceData {
    private int freed_cnt;
    /**
     * from_grade_no and to_grade_no are stored as given; nothing here compares them or checks that
     * they differ.
     */
    private int from_grade_no;
    private int inv_cnt;
    private int monster_id;
    private String nickname;
    private int to_grade_no;

    public int getFreed_cnt() {
        return freed_cnt;
    }

    public int getFrom_grade_no() {
        return from_grade_no;
    }

    public int getInv_cnt() {
        return inv_cnt;
    }

    public int getMonster_id() {
        return monster_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTo_grade_no() {
        return to_grade_no;
    }

    public void setFreed_cnt(int freed_cnt) {
        this.freed_cnt = freed_cnt;
    }

    public void setFrom_grade_no(int from_grade_no) {
        this.from_grade_no = from_grade_no;
    }

    public void setInv_cnt(int inv_cnt) {
        this.inv_cnt = inv_cnt;
    }

    public void setMonster_id(int monster_id) {
        this.monster_id = monster_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTo_grade_no(int to_grade_no) {
        this.to_grade_no = to_grade_no;
    }
}
