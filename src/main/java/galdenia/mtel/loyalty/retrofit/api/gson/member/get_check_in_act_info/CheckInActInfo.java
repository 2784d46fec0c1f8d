/*
 * Carries settings for a check-in activity: a web view title and URL, a GPS distance, fail and
 * loading animation references, a join flag and an untyped GPS list. It only stores values;
 * nothing here measures distance or decides whether joining is allowed.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info;

public class CheckInActInfo {

    private String act_webview_title;
    private String act_website_url;
    /**
     * A plain int with no unit stated; it reads 0 when never set.
     */
    private int gps_distance;
    private String gps_fail_animation;
    private String gps_loading_animation;
    /**
     * Reads false when never set, so an absent flag looks the same as joining not being allowed.
     */
    private boolean is_allow_join_act;
    /**
     * Declared as Object, so callers must check and cast its runtime type before use, and it stays
     * null if never set.
     */
    private Object gps_list;

    public String getAct_website_url() {
        return act_website_url;
    }

    public String getAct_webview_title() {
        return act_webview_title;
    }

    public int getGps_distance() {
        return gps_distance;
    }

    public String getGps_fail_animation() {
        return gps_fail_animation;
    }

    public Object getGps_list() {
        return gps_list;
    }

    public String getGps_loading_animation() {
        return gps_loading_animation;
    }

    public boolean isIs_allow_join_act() {
        return is_allow_join_act;
    }

    public void setAct_website_url(String act_website_url) {
        this.act_website_url = act_website_url;
    }

    public void setAct_webview_title(String act_webview_title) {
        this.act_webview_title = act_webview_title;
    }

    public void setGps_distance(int gps_distance) {
        this.gps_distance = gps_distance;
    }

    public void setGps_fail_animation(String gps_fail_animation) {
        this.gps_fail_animation = gps_fail_animation;
    }

    public void setGps_list(Object gps_list) {
        this.gps_list = gps_list;
    }

    public void setGps_loading_animation(String gps_loading_animation) {
        this.gps_loading_animation = gps_loading_animation;
    }

    public void setIs_allow_join_act(boolean is_allow_join_act) {
        this.is_allow_join_act = is_allow_join_act;
    }
}
