/*
 * Holds a check-in result: an allocation id, the title and description of what was opened, an
 * animation URL and a notice text, as plain fields with getters and setters. Every string starts
 * null, and alloc_id starts at 0 until it is set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info;

public class CheckIn {

    private int alloc_id;
    private String openbox_title;
    private String openbox_description;
    private String animation_url;
    private String notice;

    public int getAlloc_id() {
        return alloc_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public String getNotice() {
        return notice;
    }

    public String getOpenbox_description() {
        return openbox_description;
    }

    public String getOpenbox_title() {
        return openbox_title;
    }

    public void setAlloc_id(int alloc_id) {
        this.alloc_id = alloc_id;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpenbox_description(String openbox_description) {
        this.openbox_description = openbox_description;
    }

    public void setOpenbox_title(String openbox_title) {
        this.openbox_title = openbox_title;
    }
}
