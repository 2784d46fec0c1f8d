/*
 * Groups a choice section with a list of memory pieces: a background URL, a subject, a show flag,
 * a list of ChoiceInfo and a list of MemoryPieceInfo. The piece type is imported from the
 * get_unread_memory_piece_list package, so a change to MemoryPieceInfo also changes what this list
 * holds.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_memory_piece_list;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list.MemoryPieceInfo;

import java.util.List;

public class MemoryPieceListInfo {

    private String choice_background_url;
    /**
     * Both lists are null until set rather than empty, so callers must check for null before
     * iterating. The setters store the given list reference as it is.
     */
    private List<ChoiceInfo> choice_list;
    private String choice_subject;
    /**
     * Defaults to false when never set.
     */
    private boolean is_show_choice_list;
    private List<MemoryPieceInfo> memory_piece_list;

    public String getChoice_background_url() {
        return choice_background_url;
    }

    public List<ChoiceInfo> getChoice_list() {
        return choice_list;
    }

    public String getChoice_subject() {
        return choice_subject;
    }

    public List<MemoryPieceInfo> getMemory_piece_list() {
        return memory_piece_list;
    }

    public boolean isIs_show_choice_list() {
        return is_show_choice_list;
    }

    public void setChoice_background_url(String choice_background_url) {
        this.choice_background_url = choice_background_url;
    }

    public void setChoice_list(List<ChoiceInfo> choice_list) {
        this.choice_list = choice_list;
    }

    public void setChoice_subject(String choice_subject) {
        this.choice_subject = choice_subject;
    }

    public void setIs_show_choice_list(boolean is_show_choice_list) {
        this.is_show_choice_list = is_show_choice_list;
    }

    public void setMemory_piece_list(List<MemoryPieceInfo> memory_piece_list) {
        this.memory_piece_list = memory_piece_list;
    }
}
