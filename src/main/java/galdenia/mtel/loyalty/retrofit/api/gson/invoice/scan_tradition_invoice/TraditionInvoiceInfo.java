/*
 * Holds the parsed result of scanning a paper invoice: a response and a winning-result string, a
 * status code, a sound number, and two untyped payloads. The only logic is isInfoCorrect, which
 * checks that both winning fields arrived before a caller reads them.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.scan_tradition_invoice;

public class TraditionInvoiceInfo {
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
     * string, number or boolean. Callers must check and cast it.
     */
    private Object animation;
    private String response = "";
    private int sound;
    private Object winning_list;
    private String winning_result = "";
    private int winning_result_status;

    public Object getAnimation() {
        return this.animation;
    }

    public String getResponse() {
        return this.response;
    }

    public int getSound() {
        return this.sound;
    }

    public Object getWinning_list() {
        return this.winning_list;
    }

    public String getWinning_result() {
        return this.winning_result;
    }

    public int getWinning_result_status() {
        return this.winning_result_status;
    }

    /**
     * Returns false if either winning field is null. winning_result starts as "", so only an
     * explicit JSON null or a null setter call fails that half. winning_list has no default, so it
     * fails whenever its key is missing.
     */
    public boolean isInfoCorrect() {
        if (getWinning_list() == null || getWinning_result() == null) {
            return false;
        }
        return true;
    }

    public void setAnimation(Object animation) {
        this.animation = animation;
    }

    public void setResponse(String response) {
        this.response = response;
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

    public void setWinning_result_status(int winning_result_status) {
        this.winning_result_status = winning_result_status;
    }
}
