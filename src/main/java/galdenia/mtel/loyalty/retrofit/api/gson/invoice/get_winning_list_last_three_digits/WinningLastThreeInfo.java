/*
 * Holds one period's winning number lists, each a list of strings, together with the period string
 * they belong to. The field names match the JSON keys as written, since no @SerializedName renames
 * them. Apart from plain accessors, the only logic is a length check on the period.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_winning_list_last_three_digits;

import java.util.List;

public class WinningLastThreeInfo {
    private List<String> first_prize;
    private String invperiod;
    private List<String> sixth_prize;
    private List<String> special_prize;
    private List<String> super_prize;

    /**
     * The parameters run period, super, sixth, special, first, which is not the order the fields
     * are declared in. A caller passing lists by position must follow this order, or the prize
     * tiers get swapped without any error.
     */
    public WinningLastThreeInfo(String invperiod, List<String> super_prize, List<String> sixth_prize, List<String> special_prize, List<String> first_prize) {
        this.invperiod = invperiod;
        this.super_prize = super_prize;
        this.sixth_prize = sixth_prize;
        this.special_prize = special_prize;
        this.first_prize = first_prize;
    }

    public List<String> getFirst_prize() {
        return first_prize;
    }

    public String getInvperiod() {
        return invperiod;
    }

    public List<String> getSixth_prize() {
        return sixth_prize;
    }

    public List<String> getSpecial_prize() {
        return special_prize;
    }

    public List<String> getSuper_prize() {
        return super_prize;
    }

    /**
     * Returns true when the period has five or more characters: "10901" passes and "1090" fails. A
     * null invperiod throws a NullPointerException here instead of returning false.
     */
    public boolean hasCorrectPeriodLength() {
        return this.invperiod.length() >= 5;
    }

    public void setFirst_prize(List<String> first_prize) {
        this.first_prize = first_prize;
    }

    public void setInvperiod(String invperiod) {
        this.invperiod = invperiod;
    }

    public void setSixth_prize(List<String> sixth_prize) {
        this.sixth_prize = sixth_prize;
    }

    public void setSpecial_prize(List<String> special_prize) {
        this.special_prize = special_prize;
    }

    public void setSuper_prize(List<String> super_prize) {
        this.super_prize = super_prize;
    }
}
