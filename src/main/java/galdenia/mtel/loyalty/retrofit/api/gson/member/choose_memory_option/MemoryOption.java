/*
 * Carries one display option as five strings. Each starts as "", so getters return empty text
 * rather than null unless a setter or deserializer assigns null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.choose_memory_option;

public class MemoryOption {
    /**
     * Values are kept exactly as given; nothing here checks that the colour or the asset
     * references are well formed.
     */
    private String picture = "";
    private String icon = "";
    private String main_color = "";
    private String text = "";
    private String lottie = "";

    public String getIcon() {
        return icon;
    }

    public String getLottie() {
        return lottie;
    }

    public String getMain_color() {
        return main_color;
    }

    public String getPicture() {
        return picture;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public void setMain_color(String main_color) {
        this.main_color = main_color;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setText(String text) {
        this.text = text;
    }
}
