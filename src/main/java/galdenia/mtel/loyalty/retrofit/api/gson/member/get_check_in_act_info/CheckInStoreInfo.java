package galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info;

/**
 * One store of the check-in activity's gps_list: where it is and its tax id. Field names are the
 * JSON keys.
 */
public class CheckInStoreInfo {

    private String title;
    private float lat;
    private float lng;
    private String vax_no;

    public String getTitle() {
        return title;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getVax_no() {
        return vax_no;
    }
}
