/*
 * Holds a PIN code response: the code text, an integer barcode symbology, an expiry date as text,
 * an integer display value, and optional notice and link fields. Accessors store and return values
 * unchanged, and nothing here renders a barcode or checks expiry.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_pincode;

/**
 * 獲取PIN碼 API專用之資料模型。
 */
public class PincodeInfo {
    private String pincode;
    /**
     * Both int fields read 0 until set, and this class gives no meaning to their values.
     */
    private int barcode_symbology;
    private String expiredate;
    private int display;
    /**
     * Notice and link fields start as empty text, so a response without a link yields "" for both
     * text and URL rather than null.
     */
    private String notice = "";
    private String link_text = "";
    private String link_url = "";

    public int getBarcode_symbology() {
        return barcode_symbology;
    }

    public int getDisplay() {
        return display;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public String getLink_text() {
        return link_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getNotice() {
        return notice;
    }

    public String getPincode() {
        return pincode;
    }

    public void setBarcode_symbology(int barcode_symbology) {
        this.barcode_symbology = barcode_symbology;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
