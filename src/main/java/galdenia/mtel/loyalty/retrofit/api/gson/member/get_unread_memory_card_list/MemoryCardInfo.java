/*
 * Describes an unread memory card by its transaction number, picture URL and type string.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_card_list;

public class MemoryCardInfo {

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private int card_tran_no;
    private String picture_url;
    /**
     * The type starts empty, so a missing type reads as "". The field is declared after its
     * accessors, which has no effect on behavior.
     */
    private String type = "";

    public int getCard_tran_no() {
        return card_tran_no;
    }

    public void setCard_tran_no(int card_tran_no) {
        this.card_tran_no = card_tran_no;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }
}
