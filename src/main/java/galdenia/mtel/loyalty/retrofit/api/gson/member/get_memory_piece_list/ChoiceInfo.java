/*
 * Holds one selectable choice made of a feature_id, a feature_value and a title, each with a plain
 * getter and setter and no checks.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_memory_piece_list;

public class ChoiceInfo {

    private int feature_id;
    private int feature_value;
    /**
     * Starts as "", while both ints start at 0.
     */
    private String title = "";

    public int getFeature_id() {
        return feature_id;
    }

    public int getFeature_value() {
        return feature_value;
    }

    public String getTitle() {
        return title;
    }

    public void setFeature_id(int feature_id) {
        this.feature_id = feature_id;
    }

    public void setFeature_value(int feature_value) {
        this.feature_value = feature_value;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
