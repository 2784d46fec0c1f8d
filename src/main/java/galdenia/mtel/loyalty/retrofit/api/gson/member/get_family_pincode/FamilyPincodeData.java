/*
 * Carries a family pincode with five barcode strings and an expiry date, all kept as plain strings
 * with no parsing or checks. Each field name is also its JSON key, and any key missing from the
 * response leaves its field null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_family_pincode;

public class FamilyPincodeData {

    private String pincode;
    /**
     * The barcodes are five separate fields rather than a list, so each is read and set on its
     * own, and the numbered names must match keys barcode1 to barcode5.
     */
    private String barcode1;
    private String barcode2;
    private String barcode3;
    private String barcode4;
    private String barcode5;
    /**
     * The expiry date stays a raw string, since no date parsing happens in this class, so any
     * format check is left to callers.
     */
    private String expiredate;

    public String getBarcode1() {
        return barcode1;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public String getBarcode3() {
        return barcode3;
    }

    public String getBarcode4() {
        return barcode4;
    }

    public String getBarcode5() {
        return barcode5;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public String getPincode() {
        return pincode;
    }

    public void setBarcode1(String barcode1) {
        this.barcode1 = barcode1;
    }

    public void setBarcode2(String barcode2) {
        this.barcode2 = barcode2;
    }

    public void setBarcode3(String barcode3) {
        this.barcode3 = barcode3;
    }

    public void setBarcode4(String barcode4) {
        this.barcode4 = barcode4;
    }

    public void setBarcode5(String barcode5) {
        this.barcode5 = barcode5;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
