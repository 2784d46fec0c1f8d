/*
 * Holds one working-record entry: a date kept as unparsed text and an integer count that reads 0
 * until set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_slave_info;

public class WorkingRecordInfo {
    private String working_date;
    private int working_inv_count;

    public String getWorking_date() {
        return working_date;
    }

    public int getWorking_inv_count() {
        return working_inv_count;
    }

    public void setWorking_date(String working_date) {
        this.working_date = working_date;
    }

    public void setWorking_inv_count(int working_inv_count) {
        this.working_inv_count = working_inv_count;
    }
}
