/*
 * Holds one award result as a plain bean: a grade, two integer counts named molecule and
 * denominator, and text for the award type, name, notice and image URL. It has no logic, so each
 * getter returns what its setter last stored, and fields never set stay 0 or null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.open_box;

public class CardInfo {

    private int award_grade;
    /**
     * molecule and denominator are stored independently and never combined here, so a 0
     * denominator raises nothing in this class and any caller that divides one by the other has to
     * check it.
     */
    private int molecule;
    private int denominator;
    private String award_type;
    private String award_name;
    private String notice;
    private String image_url;

    public int getAward_grade() {
        return award_grade;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_type() {
        return award_type;
    }

    public int getDenominator() {
        return denominator;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMolecule() {
        return molecule;
    }

    public String getNotice() {
        return notice;
    }

    public void setAward_grade(int award_grade) {
        this.award_grade = award_grade;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public void setDenominator(int denominator) {
        this.denominator = denominator;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMolecule(int molecule) {
        this.molecule = molecule;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
