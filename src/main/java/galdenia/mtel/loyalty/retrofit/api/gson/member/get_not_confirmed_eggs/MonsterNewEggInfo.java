/*
 * Holds one not-yet-confirmed egg: an owner ID that reads 0 until set, a scientific name and an
 * image URL, through plain accessors. Its fields match MyPageInfo.EggsBean apart from the shown
 * flag, but the two types share no supertype, so one cannot stand in for the other.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_not_confirmed_eggs;

/**
 * 獲取未確認寵物蛋資訊 API專用之資料模型。
 */
public class MonsterNewEggInfo {
    private int egg_owner_id;
    private String scientific_name;
    private String protagonist_image_url;

    public int getEgg_owner_id() {
        return egg_owner_id;
    }

    public String getProtagonist_image_url() {
        return protagonist_image_url;
    }

    public String getScientific_name() {
        return scientific_name;
    }

    public void setEgg_owner_id(int egg_owner_id) {
        this.egg_owner_id = egg_owner_id;
    }

    public void setProtagonist_image_url(String protagonist_image_url) {
        this.protagonist_image_url = protagonist_image_url;
    }

    public void setScientific_name(String scientific_name) {
        this.scientific_name = scientific_name;
    }
}
