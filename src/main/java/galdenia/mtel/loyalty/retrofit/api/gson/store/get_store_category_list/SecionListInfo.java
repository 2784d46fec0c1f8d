package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_category_list;

import com.google.gson.annotations.SerializedName;

/**
 * One store category tab: its section id and name.
 */
public class SecionListInfo {
    @SerializedName("section_id")
    private int sectionID;
    @SerializedName("name")
    private String name;

    public int getSectionID() {
        return sectionID;
    }

    public String getName() {
        return name;
    }
}
