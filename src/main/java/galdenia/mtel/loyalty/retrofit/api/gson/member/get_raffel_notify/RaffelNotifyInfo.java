/*
 * Carries a notice's description and animation URL. Both start as empty strings, so an unset field
 * reads as "" instead of null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_raffel_notify;

public class RaffelNotifyInfo {
    private String description = "";
    private String animation_url = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }
}
