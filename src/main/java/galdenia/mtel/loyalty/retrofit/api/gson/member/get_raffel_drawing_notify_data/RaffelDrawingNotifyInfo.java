/*
 * Holds a drawing notice made of description text, an animation URL and an array of allocation
 * ids.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_raffel_drawing_notify_data;

public class RaffelDrawingNotifyInfo {
    /**
     * Both strings start empty, so a missing key yields "" rather than null. The id array has no
     * default and stays null.
     */
    private String description = "";
    private int [] alloc_id_list;
    private String animation_url = "";

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int[] getAlloc_id_list() {
        return alloc_id_list;
    }

    public void setAlloc_id_list(int[] alloc_id_list) {
        this.alloc_id_list = alloc_id_list;
    }
}
