/*
 * Holds the detail of one piece: award name, description, image URL, notice, an expiry date kept
 * as text, and a numerator and denominator pair, all set and read through plain accessors without
 * checks.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_piece_detail;

/**
 * 獲取碎片詳細資訊 API專用之資料模型。
 */
public class CardDetailInfo {
    private String expire_date;
    private String description;
    private String image_url;
    private String award_name;
    /**
     * Nothing keeps denominator nonzero or at least numerator; a caller computing a ratio must
     * guard against zero, and in int arithmetic 3 / 5 gives 0, so a fraction needs a cast to
     * double first to give 0.6.
     */
    private int denominator;
    private String notice;
    private int numerator;

    public String getAward_name() {
        return award_name;
    }

    public int getDenominator() {
        return denominator;
    }

    public String getDescription() {
        return description;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNotice() {
        return notice;
    }

    public int getNumerator() {
        return numerator;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setDenominator(int denominator) {
        this.denominator = denominator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNumerator(int numerator) {
        this.numerator = numerator;
    }
}
