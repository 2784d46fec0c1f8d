/*
 * Holds one box entry: two int ids, a grade, a name, an expiry time, and the title, description
 * and two image paths tied to opening it. It has getters and setters and no logic of its own.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_box_list;

public class BoxInfo {
    /**
     * Int fields default to 0, so a missing id or grade reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int alloc_id;
    private int box_id;
    /**
     * No string field has an initializer, so each stays null until set, and callers must
     * null-check it before use.
     */
    private String box_name;
    /**
     * Kept as raw text; nothing here parses or compares the expiry.
     */
    private String expire_time;
    private String openbox_description;
    /**
     * The full picture path and the thumbnail path are set and read independently; nothing here
     * links or derives one from the other.
     */
    private String openbox_picture_path;
    private String openbox_thumbnail_path;
    private String openbox_title;
    private int box_grade;

    public int getAlloc_id() {
        return alloc_id;
    }

    public int getBox_grade() {
        return box_grade;
    }

    public int getBox_id() {
        return box_id;
    }

    public String getBox_name() {
        return box_name;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getOpenbox_description() {
        return openbox_description;
    }

    public String getOpenbox_picture_path() {
        return openbox_picture_path;
    }

    public String getOpenbox_thumbnail_path() {
        return openbox_thumbnail_path;
    }

    public String getOpenbox_title() {
        return openbox_title;
    }

    public void setAlloc_id(int alloc_id) {
        this.alloc_id = alloc_id;
    }

    public void setBox_grade(int box_grade) {
        this.box_grade = box_grade;
    }

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setOpenbox_description(String openbox_description) {
        this.openbox_description = openbox_description;
    }

    public void setOpenbox_picture_path(String openbox_picture_path) {
        this.openbox_picture_path = openbox_picture_path;
    }

    public void setOpenbox_thumbnail_path(String openbox_thumbnail_path) {
        this.openbox_thumbnail_path = openbox_thumbnail_path;
    }

    public void setOpenbox_title(String openbox_title) {
        this.openbox_title = openbox_title;
    }
}
