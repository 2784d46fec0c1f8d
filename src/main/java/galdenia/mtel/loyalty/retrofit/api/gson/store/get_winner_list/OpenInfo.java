/*
 * Plain holder for one entry of a winner list. It carries a commodity's id, name, image and
 * draw-time text plus a winner flag, each behind a getter and setter with no logic.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_winner_list;

public class OpenInfo {
    private String commodity_name;
    private String commodity_image;
    private int commodity_id;
    /**
     * Kept as ready-made text, not as a time value, so no date parsing or formatting happens in
     * this class.
     */
    private String draw_time_text;
    /**
     * Defaults to false when never set, so an entry missing this value reads as not a winner.
     */
    private boolean is_winner;

    public int getCommodity_id() {
        return commodity_id;
    }

    public String getCommodity_image() {
        return commodity_image;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public String getDraw_time_text() {
        return draw_time_text;
    }

    public boolean isIs_winner() {
        return is_winner;
    }

    public void setCommodity_id(int commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setCommodity_image(String commodity_image) {
        this.commodity_image = commodity_image;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public void setDraw_time_text(String draw_time_text) {
        this.draw_time_text = draw_time_text;
    }

    public void setIs_winner(boolean is_winner) {
        this.is_winner = is_winner;
    }
}
