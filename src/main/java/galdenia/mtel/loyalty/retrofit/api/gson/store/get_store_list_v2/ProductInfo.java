/*
 * Gathers the fields of a store listing at every level into one object. It holds list-wide coin
 * and destination values as in StoreListInfo, and the section name, icon and intro as in
 * StoreSectionsInfo. It also has two commodity slots whose fields, suffixed 1 and 2, repeat the
 * twelve fields of StoreInfo, with flags show1 and show2 beside them. Nothing here copies data
 * between these groups or checks that they agree, and every setter stores its argument as is.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v2;

public class ProductInfo {
    /**
     * The three constants name values for type; since type starts at 0, an instance whose type is
     * never set reads as TYPE_TITLE.
     */
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_PRODUCT = 1;
    public final static int TYPE_INFO = 2;

    /**
     * Fields ending in 1 describe the first commodity slot and those ending in 2 the second; the
     * two sets are independent, so filling one slot leaves the other at 0, null or false.
     */
    private int acquire_type1;
    private int acquire_type2;
    private int amount_price1;
    private int amount_price2;
    private String amount_text1;
    private String amount_text2;
    /**
     * coin and inactive_coin are held as two separate counts, with no total field here unlike
     * StoreListInfo, so any sum has to be formed by the caller.
     */
    private int coin;
    private int coin_price1;
    private int coin_price2;
    /**
     * Typed as Object, so getExchange_record_destination hands back whatever was stored and a
     * caller must check its runtime type before casting.
     */
    private Object exchange_record_destination;
    /**
     * Product ids for the two slots are Strings, separate from the int ids id1 and id2; either may
     * be null or 0 while the other is set.
     */
    private String iap_product_id1;
    private String iap_product_id2;
    private int id1;
    private int id2;
    private String image_url1;
    private String image_url2;
    private int inactive_coin;
    /**
     * These booleans start false, so a slot reads as not opened until setIs_opened1 or
     * setIs_opened2 is called with true.
     */
    private boolean is_opened1;
    private boolean is_opened2;
    /**
     * The flag and the Object destinations are set separately, so the flag can be true while
     * winning_destination is still null.
     */
    private boolean is_show_winning_dest;
    private String join_number_text1;
    private String join_number_text2;
    private String mark_icon_url1;
    private String mark_icon_url2;
    private String mark_text1;
    private String mark_text2;
    private String name1;
    private String name2;
    private String section_icon;
    private String section_name;
    /**
     * Starts as an empty string, matching StoreSectionsInfo, so getSection_intro gives "" rather
     * than null until a setter replaces it, possibly with null.
     */
    private String section_intro = "";
    private Object winning_destination;
    private int type;
    /**
     * The explicit false equals the Java default; both flags read false until setShow1 or setShow2
     * changes them, and nothing here ties them to whether id1, name1 and the other slot fields
     * hold values.
     */
    private boolean show1 = false;
    private boolean show2 = false;

    public int getAcquire_type1() {
        return acquire_type1;
    }

    public int getAcquire_type2() {
        return acquire_type2;
    }

    public int getAmount_price1() {
        return amount_price1;
    }

    public int getAmount_price2() {
        return amount_price2;
    }

    public String getAmount_text1() {
        return amount_text1;
    }

    public String getAmount_text2() {
        return amount_text2;
    }

    public int getCoin() {
        return coin;
    }

    public int getCoin_price1() {
        return coin_price1;
    }

    public int getCoin_price2() {
        return coin_price2;
    }

    public Object getExchange_record_destination() {
        return exchange_record_destination;
    }

    public String getIap_product_id1() {
        return iap_product_id1;
    }

    public String getIap_product_id2() {
        return iap_product_id2;
    }

    public int getId1() {
        return id1;
    }

    public int getId2() {
        return id2;
    }

    public String getImage_url1() {
        return image_url1;
    }

    public String getImage_url2() {
        return image_url2;
    }

    public int getInactive_coin() {
        return inactive_coin;
    }

    public String getJoin_number_text1() {
        return join_number_text1;
    }

    public String getJoin_number_text2() {
        return join_number_text2;
    }

    public String getMark_icon_url1() {
        return mark_icon_url1;
    }

    public String getMark_icon_url2() {
        return mark_icon_url2;
    }

    public String getMark_text1() {
        return mark_text1;
    }

    public String getMark_text2() {
        return mark_text2;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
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

    /**
     * Returns the stored int unchanged; a value outside 0, 1 and 2 is kept and returned as is, so
     * callers comparing against the constants must handle it.
     */
    public int getType() {
        return type;
    }

    public boolean isIs_opened1() {
        return is_opened1;
    }

    public boolean isIs_opened2() {
        return is_opened2;
    }

    public boolean isIs_show_winning_dest() {
        return is_show_winning_dest;
    }

    public boolean isShow1() {
        return show1;
    }

    public boolean isShow2() {
        return show2;
    }

    public void setAcquire_type1( int acquire_type1 ) {
        this.acquire_type1 = acquire_type1;
    }

    public void setAcquire_type2( int acquire_type2 ) {
        this.acquire_type2 = acquire_type2;
    }

    public void setAmount_price1( int amount_price1 ) {
        this.amount_price1 = amount_price1;
    }

    public void setAmount_price2( int amount_price2 ) {
        this.amount_price2 = amount_price2;
    }

    public void setAmount_text1( String amount_text1 ) {
        this.amount_text1 = amount_text1;
    }

    public void setAmount_text2( String amount_text2 ) {
        this.amount_text2 = amount_text2;
    }

    public void setCoin( int coin ) {
        this.coin = coin;
    }

    public void setCoin_price1( int coin_price1 ) {
        this.coin_price1 = coin_price1;
    }

    public void setCoin_price2( int coin_price2 ) {
        this.coin_price2 = coin_price2;
    }

    public void setExchange_record_destination( Object exchange_record_destination ) {
        this.exchange_record_destination = exchange_record_destination;
    }

    public void setIap_product_id1( String iap_product_id1 ) {
        this.iap_product_id1 = iap_product_id1;
    }

    public void setIap_product_id2( String iap_product_id2 ) {
        this.iap_product_id2 = iap_product_id2;
    }

    public void setId1( int id1 ) {
        this.id1 = id1;
    }

    public void setId2( int id2 ) {
        this.id2 = id2;
    }

    public void setImage_url1( String image_url1 ) {
        this.image_url1 = image_url1;
    }

    public void setImage_url2( String image_url2 ) {
        this.image_url2 = image_url2;
    }

    public void setInactive_coin( int inactive_coin ) {
        this.inactive_coin = inactive_coin;
    }

    public void setIs_opened1( boolean is_opened1 ) {
        this.is_opened1 = is_opened1;
    }

    public void setIs_opened2( boolean is_opened2 ) {
        this.is_opened2 = is_opened2;
    }

    public void setIs_show_winning_dest( boolean is_show_winning_dest ) {
        this.is_show_winning_dest = is_show_winning_dest;
    }

    public void setJoin_number_text1( String join_number_text1 ) {
        this.join_number_text1 = join_number_text1;
    }

    public void setJoin_number_text2( String join_number_text2 ) {
        this.join_number_text2 = join_number_text2;
    }

    public void setMark_icon_url1( String mark_icon_url1 ) {
        this.mark_icon_url1 = mark_icon_url1;
    }

    public void setMark_icon_url2( String mark_icon_url2 ) {
        this.mark_icon_url2 = mark_icon_url2;
    }

    public void setMark_text1( String mark_text1 ) {
        this.mark_text1 = mark_text1;
    }

    public void setMark_text2( String mark_text2 ) {
        this.mark_text2 = mark_text2;
    }

    public void setName1( String name1 ) {
        this.name1 = name1;
    }

    public void setName2( String name2 ) {
        this.name2 = name2;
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

    public void setShow1( boolean show1 ) {
        this.show1 = show1;
    }

    public void setShow2( boolean show2 ) {
        this.show2 = show2;
    }

    /**
     * Accepts any int, not only TYPE_TITLE, TYPE_PRODUCT or TYPE_INFO; for example, setType(5)
     * stores 5 and getType then returns 5.
     */
    public void setType( int type ) {
        this.type = type;
    }

    public void setWinning_destination( Object winning_destination ) {
        this.winning_destination = winning_destination;
    }
}
