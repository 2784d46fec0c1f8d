/*
 * Bundles a carrier code string with a boolean flag and a notice title and content, all through
 * plain accessors with no logic.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.register_carrier_without_code;

public class GeneralCarrierCode {

    /**
     * Defaults to false when never set, and its getter uses the is-prefix form, so it is read as
     * isEinv_api_not_stable rather than through a get method.
     */
    private boolean einv_api_not_stable;
    private String einv_api_notice_content;
    private String einv_api_notice_title;
    /**
     * Unlike the other fields this one is camelCase, so a mapper that matches by field name looks
     * for the key generalCarrierCode, not a snake_case form.
     */
    private String generalCarrierCode;

    public String getEinv_api_notice_content() {
        return einv_api_notice_content;
    }

    public String getEinv_api_notice_title() {
        return einv_api_notice_title;
    }

    public String getGeneralCarrierCode() {
        return generalCarrierCode;
    }

    public boolean isEinv_api_not_stable() {
        return einv_api_not_stable;
    }

    public void setEinv_api_not_stable(boolean einv_api_not_stable) {
        this.einv_api_not_stable = einv_api_not_stable;
    }

    public void setEinv_api_notice_content(String einv_api_notice_content) {
        this.einv_api_notice_content = einv_api_notice_content;
    }

    public void setEinv_api_notice_title(String einv_api_notice_title) {
        this.einv_api_notice_title = einv_api_notice_title;
    }

    public void setGeneralCarrierCode(String generalCarrierCode) {
        this.generalCarrierCode = generalCarrierCode;
    }
}
