/*
 * Pairs an encrypted string with an integer number as a plain bean with no logic beyond its
 * accessors.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.redeemSecuxAward;

import com.google.gson.annotations.SerializedName;

public class RedeemSecuxInfo {

    @SerializedName("encrypted_str")
    private String encrypted_str;
    @SerializedName("redeem_secux_no")
    private int redeem_secux_no;

    public String getEncrypted_str() {
        return encrypted_str;
    }

    public int getRedeem_secux_no() {
        return redeem_secux_no;
    }

    public void setEncrypted_str(String encrypted_str) {
        this.encrypted_str = encrypted_str;
    }

    public void setRedeem_secux_no(int redeem_secux_no) {
        this.redeem_secux_no = redeem_secux_no;
    }
}
