/*
 * Describes one row of a guess list, which is an ad, a guess in progress or an ended guess, told
 * apart by item_type holding one of the three TYPE constants. Besides the bet name, image, end
 * time and item labels, it carries the member's stake, a play count and an act_transfer payload
 * typed as Object; all members are plain getters and setters.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.guess.guess_list;

public class GuessInfo {

    /**
     * An unset item_type is 0, so a freshly built instance reads as TYPE_AD; setItem_type accepts
     * any int without checking it against these values.
     */
    public static final int TYPE_AD = 0;
    public static final int TYPE_GUESS = 1;
    public static final int TYPE_GUESS_END = 2;

    private Object act_transfer;
    private String bet_end_time;
    /**
     * The end time is held twice, as text and as a double timestamp, and nothing here keeps the
     * two in step.
     */
    private double bet_end_timestamp;
    private int bet_id;
    private String[] bet_items;
    private String bet_name;
    private int event;
    private String img_url;
    private int item_type; // one of TYPE_AD, TYPE_GUESS, TYPE_GUESS_END
    private int mem_bet_amount;
    private int sum_bet_play_count;

    public Object getAct_transfer() {
        return act_transfer;
    }

    public String getBet_end_time() {
        return bet_end_time;
    }

    public double getBet_end_timestamp() {
        return bet_end_timestamp;
    }

    public int getBet_id() {
        return bet_id;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public String[] getBet_items() {
        return bet_items;
    }

    public String getBet_name() {
        return bet_name;
    }

    public int getEvent() {
        return event;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getMem_bet_amount() {
        return mem_bet_amount;
    }

    public int getSum_bet_play_count() {
        return sum_bet_play_count;
    }

    public void setAct_transfer(Object act_transfer) {
        this.act_transfer = act_transfer;
    }

    public void setBet_end_time(String bet_end_time) {
        this.bet_end_time = bet_end_time;
    }

    public void setBet_end_timestamp(double bet_end_timestamp) {
        this.bet_end_timestamp = bet_end_timestamp;
    }

    public void setBet_id(int bet_id) {
        this.bet_id = bet_id;
    }

    public void setBet_items(String[] bet_items) {
        this.bet_items = bet_items;
    }

    public void setBet_name(String bet_name) {
        this.bet_name = bet_name;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setMem_bet_amount(int mem_bet_amount) {
        this.mem_bet_amount = mem_bet_amount;
    }

    public void setSum_bet_play_count(int sum_bet_play_count) {
        this.sum_bet_play_count = sum_bet_play_count;
    }
}
