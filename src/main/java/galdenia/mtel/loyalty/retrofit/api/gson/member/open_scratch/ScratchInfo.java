/*
 * Holds one scratch result as a plain bean: a grade, two integer counts named molecule and
 * denominator, and text for the award type, name, notice, image URL and animation URL. Every
 * String field starts as an empty string, so its getter returns non-null unless a setter or mapper
 * stores null, and the ints start at 0.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.open_scratch;

public class ScratchInfo {

    private int award_grade;
    private int molecule;
    private int denominator;
    private String award_type ="";
    private String award_name ="";
    private String notice ="";
    private String image_url ="";
    /**
     * animation_url is the only field CardInfo lacks; the rest match CardInfo name for name and
     * type for type, though the two classes share no supertype.
     */
    private String animation_url="";

    public String getAnimation_url() {
        return animation_url;
    }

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

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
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
