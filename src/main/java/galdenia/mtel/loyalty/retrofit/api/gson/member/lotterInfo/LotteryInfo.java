/*
 * Describes one raffle entry by its id, award name, image URL, mode and draw time, plus an offset
 * and a count.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo;

public class LotteryInfo {
    /**
     * The offset and count are stored exactly as given, and no arithmetic or bounds checks use
     * them here.
     */
    private int offset;
    private int count;
    private String award_name;
    private String image_url;
    /**
     * The mode and draw time stay as raw strings. Nothing here parses them into an enum or a time
     * value.
     */
    private String raffle_mode;
    private String draw_time;
    /**
     * The id is a primitive int, so an absent id reads as 0 rather than null.
     */
    private int raffle_id;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRaffle_mode() {
        return raffle_mode;
    }

    public void setRaffle_mode(String raffle_mode) {
        this.raffle_mode = raffle_mode;
    }

    public String getDraw_time() {
        return draw_time;
    }

    public void setDraw_time(String draw_time) {
        this.draw_time = draw_time;
    }

    public int getRaffle_id() {
        return raffle_id;
    }

    public void setRaffle_id(int raffle_id) {
        this.raffle_id = raffle_id;
    }
}
