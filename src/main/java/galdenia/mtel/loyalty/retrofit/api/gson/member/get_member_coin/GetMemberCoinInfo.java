/*
 * Read-only holder for three point counts, each bound to a JSON key by @SerializedName, plus one
 * threshold check.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin;

import com.google.gson.annotations.SerializedName;

public class GetMemberCoinInfo {
    public boolean activePointReach300(){
        // True at 300 or above: 300 gives true, 299 gives false.
        return activePoint >= 300;
    }


    @SerializedName("active_point")
    private int activePoint;

    @SerializedName("point")
    private int point;

    @SerializedName("inactive_point")
    private int inactivePoint;

    public int getActivePoint() {
        return activePoint;
    }

    public int getInactivePoint() {
        return inactivePoint;
    }

    public int getPoint() {
        return point;
    }
}
