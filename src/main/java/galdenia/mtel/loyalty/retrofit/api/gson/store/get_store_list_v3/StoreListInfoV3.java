/*
 * Top-level result of a store-list response. It holds three coin counts, one display flag and the
 * list of CommodityListInfo entries, each behind a plain getter and setter with no checks.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3;

import java.util.List;

public class StoreListInfoV3 {
    /**
     * coin, total_coin and inactive_coin are independent ints. No code here checks that they add
     * up or relate to each other.
     */
    private int coin;
    private int total_coin;
    private int inactive_coin;
    private boolean is_show_winning_dest;
    /**
     * Stays null when never set. Nothing here turns a missing list into an empty one, so callers
     * iterating it must check for null.
     */
    private List<CommodityListInfo> commodity_list;

    public int getCoin() {
        return coin;
    }

    public List<CommodityListInfo> getCommodity_list() {
        return commodity_list;
    }

    public int getInactive_coin() {
        return inactive_coin;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public boolean isIs_show_winning_dest() {
        return is_show_winning_dest;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCommodity_list(List<CommodityListInfo> commodity_list) {
        this.commodity_list = commodity_list;
    }

    public void setInactive_coin(int inactive_coin) {
        this.inactive_coin = inactive_coin;
    }

    public void setIs_show_winning_dest(boolean is_show_winning_dest) {
        this.is_show_winning_dest = is_show_winning_dest;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }
}
