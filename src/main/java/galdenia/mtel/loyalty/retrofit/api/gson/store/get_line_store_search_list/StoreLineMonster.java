/*
 * Pairs a monster speech string with an image URL; its key monsterSpeech differs from
 * KeywordBean's monsterSpeechText, so the two classes do not bind the same JSON field.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_line_store_search_list;

public class StoreLineMonster {

    private String monsterSpeech;
    private String monsterImageUrl;

    public String getMonsterImageUrl() {
        return monsterImageUrl;
    }

    public String getMonsterSpeech() {
        return monsterSpeech;
    }

    public void setMonsterImageUrl(String monsterImageUrl) {
        this.monsterImageUrl = monsterImageUrl;
    }

    public void setMonsterSpeech(String monsterSpeech) {
        this.monsterSpeech = monsterSpeech;
    }
}
