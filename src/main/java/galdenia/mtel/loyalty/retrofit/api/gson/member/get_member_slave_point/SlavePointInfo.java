/*
 * Holds two integer point values, point and added_point, through plain getters and setters; each
 * stays 0 until set, and nothing links one to the other.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_slave_point;

public class SlavePointInfo {

    private int added_point;
    private int point;

    public int getAdded_point() {
        return added_point;
    }

    public int getPoint() {
        return point;
    }

    public void setAdded_point(int added_point) {
        this.added_point = added_point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
