/*
 * Carries the data for a store search screen: reward coin text in plain and HTML form, an
 * information URL, a coin threshold and amount, a YouTube id, keyword entries and banner strings.
 * Its fields are camelCase, unlike the snake_case fields of most sibling response classes, so the
 * response keys here must be camelCase too under Gson's default naming. Each KeywordBean pairs a
 * keyword with a monster speech line and an image URL.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_line_store_search_list;

import java.util.List;

public class LineStoreSearchInfo {
    private String rewardCoinDescription;
    private String rewardCoinDescriptionHtml;
    private String informationUrl;
    private int rewardCoinThreshold;
    private int rewardCoin;
    /**
     * Initialised non-null so getYoutubeId gives a String, not null, when the response omits the
     * key; Gson keeps initializer values for absent keys because the implicit no-arg constructor
     * runs.
     */
    private String youtubeId = "";
    /**
     * Left null, not empty, when the key is absent, as is bannerList, so callers iterating either
     * list must null-check it.
     */
    private List<KeywordBean> keywordList;
    private List<String> bannerList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getInformationUrl() {
        return informationUrl;
    }

    public List<KeywordBean> getKeywordList() {
        return keywordList;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public String getRewardCoinDescription() {
        return rewardCoinDescription;
    }

    public String getRewardCoinDescriptionHtml() {
        return rewardCoinDescriptionHtml;
    }

    public int getRewardCoinThreshold() {
        return rewardCoinThreshold;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setInformationUrl(String informationUrl) {
        this.informationUrl = informationUrl;
    }

    public void setKeywordList(List<KeywordBean> keywordList) {
        this.keywordList = keywordList;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setRewardCoinDescription(String rewardCoinDescription) {
        this.rewardCoinDescription = rewardCoinDescription;
    }

    public void setRewardCoinDescriptionHtml(String rewardCoinDescriptionHtml) {
        this.rewardCoinDescriptionHtml = rewardCoinDescriptionHtml;
    }

    public void setRewardCoinThreshold(int rewardCoinThreshold) {
        this.rewardCoinThreshold = rewardCoinThreshold;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    /**
     * Static, so Gson can create it without an enclosing LineStoreSearchInfo; its element type
     * comes from the List<KeywordBean> generic on the field.
     */
    public static class KeywordBean {
        private String keyword;
        private String monsterSpeechText;
        private String monsterImageUrl;

        public String getKeyword() {
            return keyword;
        }

        public String getMonsterImageUrl() {
            return monsterImageUrl;
        }

        public String getMonsterSpeechText() {
            return monsterSpeechText;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setMonsterImageUrl(String monsterImageUrl) {
            this.monsterImageUrl = monsterImageUrl;
        }

        public void setMonsterSpeechText(String monsterSpeechText) {
            this.monsterSpeechText = monsterSpeechText;
        }
    }
}
