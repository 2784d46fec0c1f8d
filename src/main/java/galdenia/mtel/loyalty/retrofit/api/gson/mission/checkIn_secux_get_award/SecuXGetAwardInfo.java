/*
 * Carries two integer values from an award response; an absent key leaves either one at 0, so 0
 * cannot be told apart from a missing value.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mission.checkIn_secux_get_award;

public class SecuXGetAwardInfo {
    private int alloc_id;
    private int open_type;

    public int getAlloc_id() {
        return alloc_id;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setAlloc_id(int alloc_id) {
        this.alloc_id = alloc_id;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }
}
