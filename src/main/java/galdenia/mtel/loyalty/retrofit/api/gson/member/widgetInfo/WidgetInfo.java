/*
 * Holds the values a board display is built from: upper, middle and lower text lines, each with
 * its own font size, two image strings, a type code and a next-call timestamp. Gson fills the
 * fields by name, so the snake_case names must match the response keys exactly. The getters and
 * setters only pass values through and check nothing.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.widgetInfo;

public class WidgetInfo {
    /**
     * Kept as a String even though it is paired with a unit, so it is shown as sent and never
     * parsed here.
     */
    private String board_middle_num;
    private int board_middle_font_size;
    private int board_upper_font_size;
    /**
     * Stored as an int, so a number outside the int range in the response makes Gson's parse fail
     * rather than wrap.
     */
    private int next_call_timestamp;
    private String board_image;
    /**
     * Declared as Object, so Gson keeps whatever JSON arrives here as its generic tree of maps,
     * lists, strings, numbers and booleans; callers must check the shape before casting.
     */
    private Object transfer;
    /**
     * Plain int code with no enum behind it; an absent key leaves it 0.
     */
    private int board_type;
    private String board_downer_text;
    private String board_upper_text;
    private String board_image_android;
    private int board_downer_font_size;
    private String board_middle_unit;

    public int getBoard_downer_font_size() {
        return board_downer_font_size;
    }

    public String getBoard_downer_text() {
        return board_downer_text;
    }

    public String getBoard_image() {
        return board_image;
    }

    public String getBoard_image_android() {
        return board_image_android;
    }

    public int getBoard_middle_font_size() {
        return board_middle_font_size;
    }

    public String getBoard_middle_num() {
        return board_middle_num;
    }

    public String getBoard_middle_unit() {
        return board_middle_unit;
    }

    public int getBoard_type() {
        return board_type;
    }

    public int getBoard_upper_font_size() {
        return board_upper_font_size;
    }

    public String getBoard_upper_text() {
        return board_upper_text;
    }

    public int getNext_call_timestamp() {
        return next_call_timestamp;
    }

    public Object getTransfer() {
        return transfer;
    }

    public void setBoard_downer_font_size(int board_downer_font_size) {
        this.board_downer_font_size = board_downer_font_size;
    }

    public void setBoard_downer_text(String board_downer_text) {
        this.board_downer_text = board_downer_text;
    }

    public void setBoard_image(String board_image) {
        this.board_image = board_image;
    }

    public void setBoard_image_android(String board_image_android) {
        this.board_image_android = board_image_android;
    }

    public void setBoard_middle_font_size(int board_middle_font_size) {
        this.board_middle_font_size = board_middle_font_size;
    }

    public void setBoard_middle_num(String board_middle_num) {
        this.board_middle_num = board_middle_num;
    }

    public void setBoard_middle_unit(String board_middle_unit) {
        this.board_middle_unit = board_middle_unit;
    }

    public void setBoard_type(int board_type) {
        this.board_type = board_type;
    }

    public void setBoard_upper_font_size(int board_upper_font_size) {
        this.board_upper_font_size = board_upper_font_size;
    }

    public void setBoard_upper_text(String board_upper_text) {
        this.board_upper_text = board_upper_text;
    }

    public void setNext_call_timestamp(int next_call_timestamp) {
        this.next_call_timestamp = next_call_timestamp;
    }

    public void setTransfer(Object transfer) {
        this.transfer = transfer;
    }
}
