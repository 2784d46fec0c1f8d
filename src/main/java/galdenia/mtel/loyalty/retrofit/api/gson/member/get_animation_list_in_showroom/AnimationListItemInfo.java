/*
 * Describes one showroom animation entry: an int id, two trigger texts, a freed flag, several
 * image URLs, and two lists of nested beans that each wrap a single URL. The list getters hand
 * back the stored list itself rather than a copy, so changes made by callers show up here.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_animation_list_in_showroom;

import java.util.List;

public class AnimationListItemInfo {

    private int fx_id;
    private String short_trigger_txt = "";
    private String long_trigger_txt = "";
    private boolean freed;
    private String background_img = "";
    private String fx_img_url = "";
    private String protagonist_url = "";
    /**
     * Both lists start null, unlike the string fields, so callers must null-check before
     * iterating.
     */
    private List<AccessoryBean> accessory;
    private List<BackgroundBean> background;

    public List<AccessoryBean> getAccessory() {
        return accessory;
    }

    public List<BackgroundBean> getBackground() {
        return background;
    }

    public String getBackground_img() {
        return background_img;
    }

    public int getFx_id() {
        return fx_id;
    }

    public String getFx_img_url() {
        return fx_img_url;
    }

    public String getLong_trigger_txt() {
        return long_trigger_txt;
    }

    public String getProtagonist_url() {
        return protagonist_url;
    }

    public String getShort_trigger_txt() {
        return short_trigger_txt;
    }

    /**
     * Reads false when never set.
     */
    public boolean isFreed() {
        return freed;
    }

    /**
     * Named setAccessories while the getter is getAccessory, so tools that pair getters and
     * setters by bean name see two different properties. Direct field assignment is unaffected.
     */
    public void setAccessories(List<AccessoryBean> accessory) {
        this.accessory = accessory;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    /**
     * Has the same name split as setAccessories: the matching getter is getBackground.
     */
    public void setBackgrounds(List<BackgroundBean> background) {
        this.background = background;
    }

    public void setFreed(boolean freed) {
        this.freed = freed;
    }

    public void setFx_id(int fx_id) {
        this.fx_id = fx_id;
    }

    public void setFx_img_url(String fx_img_url) {
        this.fx_img_url = fx_img_url;
    }

    public void setLong_trigger_txt(String long_trigger_txt) {
        this.long_trigger_txt = long_trigger_txt;
    }

    public void setProtagonist_url(String protagonist_url) {
        this.protagonist_url = protagonist_url;
    }

    public void setShort_trigger_txt(String short_trigger_txt) {
        this.short_trigger_txt = short_trigger_txt;
    }

    /**
     * Wraps one accessory URL, which is null until set; the list holds one bean per URL.
     */
    public static class AccessoryBean {
        private String accessory_url;

        public String getAccessory_url() {
            return accessory_url;
        }

        public void setAccessory_url(String accessory_url) {
            this.accessory_url = accessory_url;
        }
    }

    /**
     * Wraps one background URL, which is null until set. It is separate from the single
     * background_img string above.
     */
    public static class BackgroundBean {
        private String background_url;

        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }
    }
}
