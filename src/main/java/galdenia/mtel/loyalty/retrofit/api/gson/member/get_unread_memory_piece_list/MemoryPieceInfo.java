/*
 * Holds a memory's name and picture URL together with three piece counts. The class only stores
 * these values and computes nothing from them.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list;

public class MemoryPieceInfo {
    private String memory_name;
    private String picture_url;
    /**
     * The three counts are independent ints. Nothing here checks that they agree with each other
     * or stay non-negative, and each is 0 when unset.
     */
    private int piece_count;
    private int total_piece_count;
    private int add_piece_count;

    public String getMemory_name() {
        return memory_name;
    }

    public void setMemory_name(String memory_name) {
        this.memory_name = memory_name;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public int getPiece_count() {
        return piece_count;
    }

    public void setPiece_count(int piece_count) {
        this.piece_count = piece_count;
    }

    public int getTotal_piece_count() {
        return total_piece_count;
    }

    public void setTotal_piece_count(int total_piece_count) {
        this.total_piece_count = total_piece_count;
    }

    public int getAdd_piece_count() {
        return add_piece_count;
    }

    public void setAdd_piece_count(int add_piece_count) {
        this.add_piece_count = add_piece_count;
    }
}
