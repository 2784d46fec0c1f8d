/*
 * Holds one customizable membership entry for reading only. @SerializedName maps the snake_case
 * JSON keys onto camelCase fields, and with no setters the values can be set only through
 * deserialization.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_customize_membership_list;

import com.google.gson.annotations.SerializedName;

public class CustomizeMembershipListInfo {

    /**
     * An int field is left at 0 when its key is missing, so a 0 here cannot be told apart from an
     * absent key.
     */
    @SerializedName("barcode_symbology")
    private int barcodeSymbology;

    @SerializedName("membership_id")
    private int membershipId;

    @SerializedName("membership_img")
    private String membershipImg;

    public int getBarcodeSymbology() {
        return barcodeSymbology;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public String getMembershipImg() {
        return membershipImg;
    }
}
