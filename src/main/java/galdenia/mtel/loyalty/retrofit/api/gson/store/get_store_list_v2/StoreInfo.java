/*
 * Describes one commodity in a store section: its ids, prices, texts, image and mark icon, and
 * whether it is opened, each set and read through a plain accessor pair without checks.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v2;

public class StoreInfo {
    /**
     * All int fields start at 0, so an unset amount_price or coin_price cannot be told apart from
     * a price that really is 0.
     */
    private int acquire_type;
    /**
     * A String product id kept apart from the int id; the two are set independently and nothing
     * here keeps them consistent.
     */
    private String iap_product_id;
    private int amount_price;
    private String amount_text;
    private int coin_price;
    private int id;
    private String image_url;
    /**
     * Starts false, so an item reads as not opened until setIs_opened(true) is called.
     */
    private boolean is_opened;
    private String join_number_text;
    private String mark_icon_url;
    /**
     * mark_text and mark_icon_url are separate fields, so one may be set while the other stays
     * null.
     */
    private String mark_text;
    private String name;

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

    public String getIap_product_id() {
        return iap_product_id;
    }

    /**
     * Returns the int id, which is 0 if it was never set.
     */
    public int getId() {
        return id;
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

    public boolean isIs_opened() {
        return is_opened;
    }

    public void setAcquire_type( int acquire_type ) {
        this.acquire_type = acquire_type;
    }

    public void setAmount_price( int amount_price ) {
        this.amount_price = amount_price;
    }

    public void setAmount_text( String amount_text ) {
        this.amount_text = amount_text;
    }

    public void setCoin_price( int coin_price ) {
        this.coin_price = coin_price;
    }

    public void setIap_product_id( String iap_product_id ) {
        this.iap_product_id = iap_product_id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public void setImage_url( String image_url ) {
        this.image_url = image_url;
    }

    public void setIs_opened( boolean is_opened ) {
        this.is_opened = is_opened;
    }

    public void setJoin_number_text( String join_number_text ) {
        this.join_number_text = join_number_text;
    }

    public void setMark_icon_url( String mark_icon_url ) {
        this.mark_icon_url = mark_icon_url;
    }

    public void setMark_text( String mark_text ) {
        this.mark_text = mark_text;
    }

    public void setName( String name ) {
        this.name = name;
    }
}
