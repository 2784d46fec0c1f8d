/*
 * Holds the top of a store listing: coin counts, two destination objects, a display flag, and the
 * list of StoreSectionsInfo sections, each of which holds its own StoreInfo commodities.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v2;

import java.util.List;

public class StoreListInfo {
    /**
     * coin, inactive_coin and total_coin are three independent ints; total_coin is not computed
     * from the other two here, so, for example, coin 10 and inactive_coin 5 may sit beside any
     * total_coin.
     */
    private int coin;
    private Object exchange_record_destination;
    private int inactive_coin;
    private boolean is_show_winning_dest;
    private List<StoreSectionsInfo> section_list;
    private int total_coin;
    private Object winning_destination;

    public int getCoin() {
        return coin;
    }

    public Object getExchange_record_destination() {
        return exchange_record_destination;
    }

    public int getInactive_coin() {
        return inactive_coin;
    }

    /**
     * Returns the stored list reference itself, or null if none was set, so adding to or removing
     * from it changes this object's sections.
     */
    public List<StoreSectionsInfo> getSection_list() {
        return section_list;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public Object getWinning_destination() {
        return winning_destination;
    }

    public boolean isIs_show_winning_dest() {
        return is_show_winning_dest;
    }

    public void setCoin( int coin ) {
        this.coin = coin;
    }

    public void setExchange_record_destination( Object exchange_record_destination ) {
        this.exchange_record_destination = exchange_record_destination;
    }

    public void setInactive_coin( int inactive_coin ) {
        this.inactive_coin = inactive_coin;
    }

    public void setIs_show_winning_dest( boolean is_show_winning_dest ) {
        this.is_show_winning_dest = is_show_winning_dest;
    }

    public void setSection_list( List<StoreSectionsInfo> section_list ) {
        this.section_list = section_list;
    }

    public void setTotal_coin( int total_coin ) {
        this.total_coin = total_coin;
    }

    public void setWinning_destination( Object winning_destination ) {
        this.winning_destination = winning_destination;
    }
}
