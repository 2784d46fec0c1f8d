/*
 * Holds a lottie string with a title, a description and two button texts. The getters for those
 * four texts turn null into an empty string, so callers can show them without null checks;
 * getLottie alone returns its value unchanged, null included. The three-argument constructor
 * leaves both button texts unset, and the four-argument one leaves btnCancelText unset, so the
 * matching getters return "".
 */
package galdenia.mtel.loyalty.retrofit.api.gson.custom;

public class DescriptionLottieInfo {
    private String btnCancelText;
    private String btnOkText;
    private String description;
    private String lottie;
    private String title;

    public String getLottie() {
        return this.lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getTitle() {
        String str = this.title;
        return str == null ? "" : str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        String str = this.description;
        return str == null ? "" : str;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBtnOkText() {
        String str = this.btnOkText;
        return str == null ? "" : str;
    }

    public void setBtnOkText(String btnOkText) {
        this.btnOkText = btnOkText;
    }

    public String getBtnCancelText() {
        String str = this.btnCancelText;
        return str == null ? "" : str;
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
    }

    public DescriptionLottieInfo(String lottie, String title, String description) {
        this.lottie = lottie;
        this.title = title;
        this.description = description;
    }

    public DescriptionLottieInfo(String lottie, String title, String description, String btnOkText) {
        this.lottie = lottie;
        this.title = title;
        this.description = description;
        this.btnOkText = btnOkText;
    }

    public DescriptionLottieInfo() {
    }
}
