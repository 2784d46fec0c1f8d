/*
 * Wraps a single list of SpurInfo entries under the key spur_words_list. The list stays null when
 * that key is absent.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_spur_monster_slave_info;

import java.util.List;

public class SpurMonsterSlaveInfo {
    private List<SpurInfo> spur_words_list;

    public List<SpurInfo> getSpur_words_list() {
        return spur_words_list;
    }

    public void setSpur_words_list(List<SpurInfo> spur_words_list) {
        this.spur_words_list = spur_words_list;
    }
}
