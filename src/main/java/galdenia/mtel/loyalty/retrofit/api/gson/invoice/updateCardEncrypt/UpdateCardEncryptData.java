/*
 * Holds a flag and a notice title and content parsed for the card-update call. The annotations
 * repeat the field names, so renaming a Java field keeps the JSON key unchanged.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.updateCardEncrypt;

import com.google.gson.annotations.SerializedName;

public class UpdateCardEncryptData {
    @SerializedName("einv_api_not_stable")
    private boolean einv_api_not_stable;
    @SerializedName("einv_api_notice_content")
    private String einv_api_notice_content;
    @SerializedName("einv_api_notice_title")
    private String einv_api_notice_title;

    public String getEinv_api_notice_content() {
        return this.einv_api_notice_content;
    }

    public String getEinv_api_notice_title() {
        return this.einv_api_notice_title;
    }

    public boolean isEinv_api_not_stable() {
        return this.einv_api_not_stable;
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
}
