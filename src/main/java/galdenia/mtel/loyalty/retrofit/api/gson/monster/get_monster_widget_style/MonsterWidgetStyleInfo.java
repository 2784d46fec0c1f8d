/*
 * Carries image strings and a next-call timestamp for one widget style. Its simple name is shared
 * with the class in monster_widget_style_list, so code that uses both must qualify one by package;
 * the two classes have no fields in common.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.monster.get_monster_widget_style;

public class MonsterWidgetStyleInfo {
    private String image_android;
    private String image;
    private String background_image_android;
    /**
     * An int, so a number out of int range in the response fails the parse.
     */
    private int next_call_timestamp;

    public String getBackground_image_android() {
        return background_image_android;
    }

    public String getImage() {
        return image;
    }

    public String getImage_android() {
        return image_android;
    }

    public int getNext_call_timestamp() {
        return next_call_timestamp;
    }

    public void setBackground_image_android(String background_image_android) {
        this.background_image_android = background_image_android;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_android(String image_android) {
        this.image_android = image_android;
    }

    public void setNext_call_timestamp(int next_call_timestamp) {
        this.next_call_timestamp = next_call_timestamp;
    }
}
