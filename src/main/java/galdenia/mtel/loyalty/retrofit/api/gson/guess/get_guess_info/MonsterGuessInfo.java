/*
 * Holds one guess event as shown to a member: its text, image and time fields, the member's coin
 * and bet figures, the result, and a list of OptionBean entries, one per choice, each with its own
 * colour, odds text and the member's stake on it. Every member is a plain field with a getter and
 * setter; nothing is computed or checked. Strings of the outer class start empty, while
 * guess_option_list and every OptionBean string start null until set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_info;

import java.util.List;

public class MonsterGuessInfo {

    private String title = "";
    private String description = "";
    private String img_url = "";
    /**
     * Times stay as text in whatever form they arrive in; nothing here parses or compares them, so
     * bet_end_time coming before draw_time is not enforced.
     */
    private String bet_end_time = "";// 下注截止時間
    private String draw_time = "";
    private String notice = "";
    private int coin;// 已獲得的Monster coin
    /**
     * inactive_coin and total_coin are stored independently of coin; no code here adds them up or
     * keeps them consistent.
     */
    private int inactive_coin;
    private int answer_option_id;// 賽果選項代號
    private int bet_play_count;// 參與MonsterGuess次數
    /**
     * Nothing keeps this equal to the sum of member_betted_amount across guess_option_list.
     */
    private int bet_amount; // 已投入的Coin
    private String answer_description = "";// 賽果顯示文字
    /**
     * No initializer, so an instance whose list was never set returns null from
     * getGuess_option_list rather than an empty list; check before iterating.
     */
    private List<OptionBean> guess_option_list;
    private int total_coin;
    private boolean is_end; // 是否活動結束
    private boolean is_show_go_record_button; // 是否顯示前往記錄按鈕

    public String getAnswer_description() {
        return answer_description;
    }

    public int getAnswer_option_id() {
        return answer_option_id;
    }

    public int getBet_amount() {
        return bet_amount;
    }

    public String getBet_end_time() {
        return bet_end_time;
    }

    public int getBet_play_count() {
        return bet_play_count;
    }

    public int getCoin() {
        return coin;
    }

    public String getDescription() {
        return description;
    }

    public String getDraw_time() {
        return draw_time;
    }

    public List<OptionBean> getGuess_option_list() {
        return guess_option_list;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getInactive_coin() {
        return inactive_coin;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public boolean isIs_show_go_record_button() {
        return is_show_go_record_button;
    }

    public void setAnswer_description(String answer_description) {
        this.answer_description = answer_description;
    }

    public void setAnswer_option_id(int answer_option_id) {
        this.answer_option_id = answer_option_id;
    }

    public void setBet_amount(int bet_amount) {
        this.bet_amount = bet_amount;
    }

    public void setBet_end_time(String bet_end_time) {
        this.bet_end_time = bet_end_time;
    }

    public void setBet_play_count(int bet_play_count) {
        this.bet_play_count = bet_play_count;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraw_time(String draw_time) {
        this.draw_time = draw_time;
    }

    public void setGuess_option_list(List<OptionBean> guess_option_list) {
        this.guess_option_list = guess_option_list;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setInactive_coin(int inactive_coin) {
        this.inactive_coin = inactive_coin;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setIs_show_go_record_button(boolean is_show_go_record_button) {
        this.is_show_go_record_button = is_show_go_record_button;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    /**
     * Static nested, so options are built without an outer MonsterGuessInfo; fields have no
     * defaults, leaving strings null and ints zero until set.
     */
    public static class OptionBean {
        /**
         * color_code：選項顯示背景色（RGB Hex碼）
         */
        private String color_code;
        /**
         * feedback_rate：賠率
         */
        private String feedback_rate;
        private String icon_url;
        private int member_betted_amount;// 會員該選項投注金額
        /**
         * A plain int with no uniqueness check across the list; duplicate ids are kept as given.
         */
        private int option_id;
        private String title;

        public String getColor_code() {
            return color_code;
        }

        /**
         * Returns the odds as the stored string, so arithmetic on them requires parsing first.
         */
        public String getFeedback_rate() {
            return feedback_rate;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getMember_betted_amount() {
            return member_betted_amount;
        }

        public int getOption_id() {
            return option_id;
        }

        public String getTitle() {
            return title;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public void setFeedback_rate(String feedback_rate) {
            this.feedback_rate = feedback_rate;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setMember_betted_amount(int member_betted_amount) {
            this.member_betted_amount = member_betted_amount;
        }

        public void setOption_id(int option_id) {
            this.option_id = option_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
