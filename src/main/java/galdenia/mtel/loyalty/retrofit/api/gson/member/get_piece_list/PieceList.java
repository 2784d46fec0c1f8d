/*
 * Holds one section of the piece list: a name, an icon reference, an intro text and the PieceInfo
 * entries that belong to it, with accessors that store and return values unchanged.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_piece_list;

import java.util.List;

/**
 * 獲取碎片清單 API專用之回傳資料模型類別。
 */
public class PieceList {
    private String section_name;
    private String section_icon;
    /**
     * Intro starts as empty text, so a section without one returns "" instead of null.
     */
    private String section_intro = "";
    private List<PieceInfo> piece_list;

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public List<PieceInfo> getPiece_list() {
        return piece_list;
    }

    public String getSection_icon() {
        return section_icon;
    }

    public String getSection_intro() {
        return section_intro;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setPiece_list(List<PieceInfo> piece_list) {
        this.piece_list = piece_list;
    }

    public void setSection_icon(String section_icon) {
        this.section_icon = section_icon;
    }

    public void setSection_intro(String section_intro) {
        this.section_intro = section_intro;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }
}
