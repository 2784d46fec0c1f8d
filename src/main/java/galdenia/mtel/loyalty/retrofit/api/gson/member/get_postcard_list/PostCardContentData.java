/*
 * Plain holder pairing an integer card type with a picture URL, each read and written through its
 * own getter and setter.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list;

public class PostCardContentData {

    /**
     * The accessors drop the post prefix and are named getCardType and setCardType; when never
     * set, the value stays 0.
     */
    private int postCardType;

    public int getCardType() {
        return postCardType;
    }

    public void setCardType(int postCardType) {
        this.postCardType = postCardType;
    }

    private String picture_url;

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }
}
