package galdenia.mtel.loyalty.retrofit.api.gson.member.get_seven_pincode_url;

/**
 * The 7-ELEVEN pincode page address; the voucher page opens it in the in-app web view.
 */
public class PincodeUrlData {

    private String url;

    public String getUrl() {
        return url;
    }
}
