/*
 * Carries an activity id, an encrypted string and a redeem number from a response; the string is
 * stored and returned exactly as received, with no decoding in this class, and absent ints read as
 * 0.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mission.get_secux_cipher;

public class SecuXCipherInfo {

    private int act_id;
    private String encrypted_str;
    private int redeem_secux_no;

    public int getAct_id() {
        return act_id;
    }

    public String getEncrypted_str() {
        return encrypted_str;
    }

    public int getRedeem_secux_no() {
        return redeem_secux_no;
    }

    public void setAct_id(int act_id) {
        this.act_id = act_id;
    }

    public void setEncrypted_str(String encrypted_str) {
        this.encrypted_str = encrypted_str;
    }

    public void setRedeem_secux_no(int redeem_secux_no) {
        this.redeem_secux_no = redeem_secux_no;
    }
}
