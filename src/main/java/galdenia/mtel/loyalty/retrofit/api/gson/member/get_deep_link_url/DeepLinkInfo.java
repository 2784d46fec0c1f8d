/*
 * Wraps a single deep link URL string. The field name is also the JSON key, and the field stays
 * null if the response lacks that key.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_deep_link_url;

public class DeepLinkInfo {
    private String deep_link_url;

    public String getDeep_link_url() {
        return deep_link_url;
    }

    public void setDeep_link_url(String deep_link_url) {
        this.deep_link_url = deep_link_url;
    }
}
