/*
 * Holds one coin-type entry of a member redemption record as five plain values, each readable
 * through a getter and replaceable through a setter that stores whatever it is given without
 * checks.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record;

public class CoinData {
    /**
     * Unset ints read as 0 and unset Strings as null, so a caller cannot tell an absent value from
     * a real zero here.
     */
    private int acquire_type;
    private int amount_price;
    private String create_time;
    private String name;
    private int point;

    public int getAcquire_type() {
        return acquire_type;
    }

    public int getAmount_price() {
        return amount_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    public void setAcquire_type( int acquire_type ) {
        this.acquire_type = acquire_type;
    }

    public void setAmount_price( int amount_price ) {
        this.amount_price = amount_price;
    }

    public void setCreate_time( String create_time ) {
        this.create_time = create_time;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPoint( int point ) {
        this.point = point;
    }
}
