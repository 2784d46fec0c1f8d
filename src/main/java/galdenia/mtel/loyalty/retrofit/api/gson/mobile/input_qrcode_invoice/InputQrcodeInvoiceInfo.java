/*
 * Carries a result string, a sound code and a list from a QR invoice response.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mobile.input_qrcode_invoice;

public class InputQrcodeInvoiceInfo {

    private String winning_result;
    private int sound;
    /**
     * Typed Object, so Gson stores a JSON array here as a generic list of maps rather than typed
     * items; callers cast it and read each field by key.
     */
    private Object winning_list;

    public int getSound() {
        return sound;
    }

    public Object getWinning_list() {
        return winning_list;
    }

    public String getWinning_result() {
        return winning_result;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setWinning_list(Object winning_list) {
        this.winning_list = winning_list;
    }

    public void setWinning_result(String winning_result) {
        this.winning_result = winning_result;
    }
}
