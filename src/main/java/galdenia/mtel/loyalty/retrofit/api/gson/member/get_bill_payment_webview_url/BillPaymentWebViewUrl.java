/*
 * Wraps one URL, and getUrl turns null into "", so callers that read through the getter never
 * receive null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_bill_payment_webview_url;

public class BillPaymentWebViewUrl {
    String url;

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
