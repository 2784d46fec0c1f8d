/*
 * Holds one scratch card entry: ids, name, expiry, title and description, a display template
 * number, and animation and cover image URLs, all as plain fields with getters and setters. It
 * shares several field names with the box entry type, but the two classes are separate and nothing
 * converts between them.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list;

public class ScratchCardInfo {

    private int alloc_id;
    private int box_id;
    private String box_name;
    private String expire_time;
    private String openbox_title;
    private String openbox_description;
    /**
     * An int that defaults to 0 when never set. This class gives its values no meaning and does no
     * range check.
     */
    private int display_template;
    /**
     * Both URL strings start null and are stored without any format check.
     */
    private String animation_url;
    private String cover_image_url;

    public int getAlloc_id() {
        return alloc_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public int getBox_id() {
        return box_id;
    }

    public String getBox_name() {
        return box_name;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public int getDisplay_template() {
        return display_template;
    }

    public String getExpire_time() {
        return expire_time;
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

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setDisplay_template(int display_template) {
        this.display_template = display_template;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setOpenbox_description(String openbox_description) {
        this.openbox_description = openbox_description;
    }

    public void setOpenbox_title(String openbox_title) {
        this.openbox_title = openbox_title;
    }
}
