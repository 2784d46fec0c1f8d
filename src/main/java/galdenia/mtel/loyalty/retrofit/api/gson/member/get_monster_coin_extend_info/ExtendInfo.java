/*
 * Holds one integer, extendCoin, through a plain getter and setter; it reads 0 until set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_coin_extend_info;

public class ExtendInfo {
    private int extendCoin;

    public int getExtendCoin() {
        return extendCoin;
    }

    public void setExtendCoin(int extendCoin) {
        this.extendCoin = extendCoin;
    }
}
