/*
 * Data model for the "my page" response: four totals held as text, a slave invite code, and two
 * nested lists, one of MonstersBean and one of EggsBean. The outer class and both nested classes
 * only store what setters put in and hand it back through getters; none computes, validates or
 * links entries across the lists. Because the nested classes are static, each can be created on
 * its own without an enclosing MyPageInfo.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_my_page_info;

import java.util.List;

/**
 * 獲取「我的頁面」資料 API專用之資料模型。
 */
public class MyPageInfo {
    /**
     * All totals are strings, not numbers, so a caller doing arithmetic must parse them and handle
     * null or non-numeric text; nothing here converts them.
     */
    private String total_point;
    /**
     * Defaults to empty text so the getter yields "" rather than null when no code was supplied.
     */
    private String slave_invite_code = "";
    /**
     * Both lists are null until set, and the getters return the stored list itself, so callers
     * should check for null and know that their edits are shared with this object.
     */
    private List<MonstersBean> monsters;
    private List<EggsBean> eggs;
    private String total_piece;
    private String total_voucher;
    private String total_raffle;
    private String total_invoice;


    public List<EggsBean> getEggs() {
        return eggs;
    }

    public List<MonstersBean> getMonsters() {
        return monsters;
    }

    public String getSlave_invite_code() {
        return slave_invite_code;
    }

    public String getTotal_invoice() {
        return total_invoice;
    }

    public String getTotal_piece() {
        return total_piece;
    }

    public String getTotal_point() {
        return total_point;
    }

    public String getTotal_raffle() {
        return total_raffle;
    }

    public String getTotal_voucher() {
        return total_voucher;
    }

    public void setEggs(List<EggsBean> eggs) {
        this.eggs = eggs;
    }

    public void setMonsters(List<MonstersBean> monsters) {
        this.monsters = monsters;
    }

    public void setSlave_invite_code(String slave_invite_code) {
        this.slave_invite_code = slave_invite_code;
    }

    public void setTotal_invoice(String total_invoice) {
        this.total_invoice = total_invoice;
    }

    public void setTotal_piece(String total_piece) {
        this.total_piece = total_piece;
    }

    public void setTotal_point(String total_point) {
        this.total_point = total_point;
    }

    public void setTotal_raffle(String total_raffle) {
        this.total_raffle = total_raffle;
    }

    public void setTotal_voucher(String total_voucher) {
        this.total_voucher = total_voucher;
    }

    /**
     * Entry in the eggs list; egg_owner_id reads 0 until set.
     */
    public static class EggsBean {
        private int egg_owner_id;
        private String protagonist_image_url;
        private String scientific_name;
        /**
         * Field isShown pairs with isShown() and setShown(), which together form bean property
         * shown, while field-based mapping uses the name isShown.
         */
        private boolean isShown;

        public int getEgg_owner_id() {
            return egg_owner_id;
        }

        public String getProtagonist_image_url() {
            return protagonist_image_url;
        }

        public String getScientific_name() {
            return scientific_name;
        }

        public boolean isShown() {
            return isShown;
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

        public void setShown(boolean shown) {
            isShown = shown;
        }
    }

    /**
     * Entry in the monsters list, carrying grade, identity, image URLs, size text, a count and two
     * bounds, all stored without validation.
     */
    public static class MonstersBean {

        private int grade_no;
        private boolean is_max_grade;
        private String protagonist_url;
        private int monster_id;
        private String background_url;
        private String scientific_name;
        /**
         * Nickname starts as empty text so display code gets "" when none was given, unlike the
         * other strings in this class, which start as null.
         */
        private String nickname = "";
        private boolean active;
        /**
         * Height and weight are free text, with no unit or number format imposed here.
         */
        private String height;
        private String weight;
        private int inv_cnt;
        private String protagonist_image_url;
        /**
         * The bounds are independent ints: nothing enforces lower_bound <= upper_bound or relates
         * either to inv_cnt, so inv_cnt 12 with bounds 10 and 20 is held as given, and so is the
         * same record with the bounds reversed.
         */
        private int lower_bound;
        private int upper_bound;

        public String getBackground_url() {
            return background_url;
        }

        public int getGrade_no() {
            return grade_no;
        }

        public String getHeight() {
            return height;
        }

        public int getInv_cnt() {
            return inv_cnt;
        }

        public int getLower_bound() {
            return lower_bound;
        }

        public int getMonster_id() {
            return monster_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProtagonist_image_url() {
            return protagonist_image_url;
        }

        public String getProtagonist_url() {
            return protagonist_url;
        }

        public String getScientific_name() {
            return scientific_name;
        }

        public int getUpper_bound() {
            return upper_bound;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isActive() {
            return active;
        }

        /**
         * The doubled prefix comes from the field name is_max_grade; nothing checks this flag
         * against grade_no, and it reads false until set.
         */
        public boolean isIs_max_grade() {
            return is_max_grade;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public void setGrade_no(int grade_no) {
            this.grade_no = grade_no;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setInv_cnt(int inv_cnt) {
            this.inv_cnt = inv_cnt;
        }

        public void setIs_max_grade(boolean is_max_grade) {
            this.is_max_grade = is_max_grade;
        }

        public void setLower_bound(int lower_bound) {
            this.lower_bound = lower_bound;
        }

        public void setMonster_id(int monster_id) {
            this.monster_id = monster_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProtagonist_image_url(String protagonist_image_url) {
            this.protagonist_image_url = protagonist_image_url;
        }

        public void setProtagonist_url(String protagonist_url) {
            this.protagonist_url = protagonist_url;
        }

        public void setScientific_name(String scientific_name) {
            this.scientific_name = scientific_name;
        }

        public void setUpper_bound(int upper_bound) {
            this.upper_bound = upper_bound;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
