/*
 * Holds the display text and links for one raffle's details. These are the award name,
 * description, notice, reward and image URLs, and two ready-made wording strings about the draw.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo;

public class RaffleDetailInfo {
    /**
     * None of these strings has a default, so any absent key leaves its field null.
     */
    private String award_name;
    private String description;
    private String notice;
    private String reward_url;
    /**
     * These two fields hold prepared text, not dates or day counts. The class does no formatting
     * or arithmetic on them.
     */
    private String draw_after_days_words;
    private String draw_time_words;
    private String image_url;

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getReward_url() {
        return reward_url;
    }

    public void setReward_url(String reward_url) {
        this.reward_url = reward_url;
    }

    public String getDraw_after_days_words() {
        return draw_after_days_words;
    }

    public void setDraw_after_days_words(String draw_after_days_words) {
        this.draw_after_days_words = draw_after_days_words;
    }

    public String getDraw_time_words() {
        return draw_time_words;
    }

    public void setDraw_time_words(String draw_time_words) {
        this.draw_time_words = draw_time_words;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
