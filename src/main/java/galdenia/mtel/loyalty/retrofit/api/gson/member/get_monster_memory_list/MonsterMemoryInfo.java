package galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_memory_list;

public class MonsterMemoryInfo {

    /**
     * One memory card of the monster: its title and icon, and its type, which tells which page a
     * tap opens ("blessingCard", "postcard" or "storySet").
     */
    private String icon = "";
    private String title = "";
    private String type = "";

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
