package galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card;

/**
 * One memory card opened from a multi-card open. Field names are the JSON keys.
 */
public class MultiMemoryCardInfo {
    private String picture_url;

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }
}
