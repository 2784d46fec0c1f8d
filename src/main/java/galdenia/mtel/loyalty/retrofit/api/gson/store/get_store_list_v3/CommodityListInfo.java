/*
 * Plain holder for one commodity entry in a store-list response. It has seventeen private fields,
 * each read and written only through a matching getter and setter. There is no logic, validation
 * or derived value between them. StoreListInfoV3 keeps a list of these objects as its
 * commodity_list.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3;

public class CommodityListInfo {
    private String image_url;
    /**
     * Fields left unset keep Java defaults: false for the two booleans, 0 for the ints and null
     * for the strings. Callers that read text or URLs must handle null.
     */
    private boolean is_sold_out;
    private String mark_icon_url;
    private int acquire_type;
    private int own_lottery_count;
    private int commodity_id;
    /**
     * coin_price and amount_price are stored side by side as independent ints. Nothing in this
     * class picks between them or checks either one against acquire_type.
     */
    private int coin_price;
    private int amount_price;
    private String countdown_text;
    private String join_number_text;
    private String draw_number_text;
    private boolean is_opened;
    private String name;
    private String mark_text;
    private String amount_text;
    private int offset;
    private String iap_product_id;

    public int getAcquire_type() {
        return acquire_type;
    }

    public int getAmount_price() {
        return amount_price;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public int getCoin_price() {
        return coin_price;
    }

    public int getCommodity_id() {
        return commodity_id;
    }

    public String getCountdown_text() {
        return countdown_text;
    }

    public String getDraw_number_text() {
        return draw_number_text;
    }

    public String getIap_product_id() {
        return iap_product_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJoin_number_text() {
        return join_number_text;
    }

    public String getMark_icon_url() {
        return mark_icon_url;
    }

    public String getMark_text() {
        return mark_text;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    public int getOwn_lottery_count() {
        return own_lottery_count;
    }

    /**
     * Boolean getters put the is prefix in front of the whole field name, which yields isIs_opened
     * and isIs_sold_out.
     */
    public boolean isIs_opened() {
        return is_opened;
    }

    public boolean isIs_sold_out() {
        return is_sold_out;
    }

    /**
     * Setters assign the value as given with no range check. Zero, negative or duplicate ids and
     * counts pass through unchanged.
     */
    public void setAcquire_type(int acquire_type) {
        this.acquire_type = acquire_type;
    }

    public void setAmount_price(int amount_price) {
        this.amount_price = amount_price;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public void setCoin_price(int coin_price) {
        this.coin_price = coin_price;
    }

    public void setCommodity_id(int commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setCountdown_text(String countdown_text) {
        this.countdown_text = countdown_text;
    }

    public void setDraw_number_text(String draw_number_text) {
        this.draw_number_text = draw_number_text;
    }

    public void setIap_product_id(String iap_product_id) {
        this.iap_product_id = iap_product_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_opened(boolean is_opened) {
        this.is_opened = is_opened;
    }

    public void setIs_sold_out(boolean is_sold_out) {
        this.is_sold_out = is_sold_out;
    }

    public void setJoin_number_text(String join_number_text) {
        this.join_number_text = join_number_text;
    }

    public void setMark_icon_url(String mark_icon_url) {
        this.mark_icon_url = mark_icon_url;
    }

    public void setMark_text(String mark_text) {
        this.mark_text = mark_text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOwn_lottery_count(int own_lottery_count) {
        this.own_lottery_count = own_lottery_count;
    }
}
