/*
 * Detail data for one activity: a page URL or inline HTML content, a bookmark flag, a button
 * label, an untyped transfer value and two int codes, all held as plain fields without validation.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description;

public class ActivityDetailInfo {
    private String url;
    private String html_content;
    private boolean bookmarked;
    private String btn_text;
    /**
     * Typed as Object, so whatever is stored comes back unchanged and callers must check for null
     * and its runtime type before casting.
     */
    private Object act_transfer;
    /**
     * event and show_type are raw int codes with no named constants in this class; both read 0
     * when unset.
     */
    private int event;
    private int show_type;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public String getHtml_content() {
        return html_content;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setAct_transfer(Object act_transfer) {
        this.act_transfer = act_transfer;
    }

    public Object getAct_transfer() {
        return act_transfer;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getShow_type() {
        return show_type;
    }
}
