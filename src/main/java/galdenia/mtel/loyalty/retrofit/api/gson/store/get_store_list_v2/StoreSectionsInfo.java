/*
 * Describes one store section: its name, icon, intro text, an Object destination, and the list of
 * StoreInfo commodities held under it.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v2;

import java.util.List;

public class StoreSectionsInfo {
    private List<StoreInfo> commodity_list;
    private String section_icon;
    private String section_name;
    private Object winning_destination;
    /**
     * Starts as an empty string, so getSection_intro returns "" instead of null until set;
     * setSection_intro(null) brings null back.
     */
    private String section_intro = "";

    /**
     * Hands out the field's own list, null until setCommodity_list runs; changes made through it
     * are seen by every holder of this object.
     */
    public List<StoreInfo> getCommodity_list() {
        return commodity_list;
    }

    public String getSection_icon() {
        return section_icon;
    }

    public String getSection_intro() {
        return section_intro;
    }

    public String getSection_name() {
        return section_name;
    }

    public Object getWinning_destination() {
        return winning_destination;
    }

    public void setCommodity_list( List<StoreInfo> commodity_list ) {
        this.commodity_list = commodity_list;
    }

    public void setSection_icon( String section_icon ) {
        this.section_icon = section_icon;
    }

    public void setSection_intro( String section_intro ) {
        this.section_intro = section_intro;
    }

    public void setSection_name( String section_name ) {
        this.section_name = section_name;
    }

    public void setWinning_destination( Object winning_destination ) {
        this.winning_destination = winning_destination;
    }
}
