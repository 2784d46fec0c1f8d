package galdenia.mtel.loyalty.retrofit.api.gson.member.get_spur_monster_slave_info;

/**
 * One cheer-up word the member can send to a monster slave. Field names are the JSON keys.
 */
public class SpurInfo {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
