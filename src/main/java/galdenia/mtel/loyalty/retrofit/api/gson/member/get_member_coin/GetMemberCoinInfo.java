package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin;

import sg.b_2;

public class GetMemberCoinInfo {
    /**
     * Returns true from exactly 300 active points up, so 299 gives false. The other point fields
     * play no part.
     */
    public boolean activePointReach300(){
        return activePoint >= 300;
    }


    @b_2("active_point")
    private int activePoint;

    @b_2("point")
    private int point;

    @b_2("inactive_point")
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
