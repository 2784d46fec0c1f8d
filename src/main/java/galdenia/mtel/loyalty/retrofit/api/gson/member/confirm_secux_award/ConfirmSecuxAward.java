/*
 * Holds an award's image URL, title and use time as strings. The Gson @SerializedName tags bind
 * each field to a JSON key of the same name, so renaming a field leaves its key unchanged.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.confirm_secux_award;

import com.google.gson.annotations.SerializedName;

public class ConfirmSecuxAward {
    /**
     * All three fields start null and none is checked or parsed, so using_time stays as whatever
     * text arrived.
     */
    @SerializedName("award_image_url")
    private String award_image_url;
    @SerializedName("title")
    private String title;
    @SerializedName("using_time")
    private String using_time;

    public String getAward_image_url() {
        return award_image_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUsing_time() {
        return using_time;
    }

    public void setAward_image_url(String award_image_url) {
        this.award_image_url = award_image_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsing_time(String using_time) {
        this.using_time = using_time;
    }
}
