/*
 * Holds one gift-type entry of a member redemption record: acquire type, image, name and creation
 * time, each stored and returned unchanged.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record;

public class GiftData {
    private int acquire_type;
    private String image;
    private String name;
    /**
     * Starts as an empty string, so getCreate_time returns "" rather than null until it is set;
     * setCreate_time(null) still puts null back.
     */
    private String create_time = "";

    public int getAcquire_type() {
        return acquire_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setAcquire_type( int acquire_type ) {
        this.acquire_type = acquire_type;
    }

    public void setCreate_time( String create_time ) {
        this.create_time = create_time;
    }

    public void setImage( String image ) {
        this.image = image;
    }

    public void setName( String name ) {
        this.name = name;
    }
}
