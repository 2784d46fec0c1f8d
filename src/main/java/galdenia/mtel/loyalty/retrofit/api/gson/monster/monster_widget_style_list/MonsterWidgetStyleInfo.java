/*
 * Describes one entry in a list of widget styles: a monster id, a name, an example image, and
 * unlocked and selected flags. It shares its simple name with the class in
 * get_monster_widget_style, so files using both must qualify one of them by package.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list;

public class MonsterWidgetStyleInfo {
    private int monster_id;
    private String scientific_name;
    private String widget_barcode_example_image;
    private boolean unlocked;
    /**
     * Starts false and keeps that value unless the response carries the key or setSelected changes
     * it.
     */
    private boolean selected = false;

    public int getMonster_id() {
        return monster_id;
    }

    public String getScientific_name() {
        return scientific_name;
    }

    public String getWidget_barcode_example_image() {
        return widget_barcode_example_image;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setMonster_id(int monster_id) {
        this.monster_id = monster_id;
    }

    public void setScientific_name(String scientific_name) {
        this.scientific_name = scientific_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setWidget_barcode_example_image(String widget_barcode_example_image) {
        this.widget_barcode_example_image = widget_barcode_example_image;
    }
}
