/*
 * Pairs an invite code with a deep link URL string as a plain bean; both start null and nothing
 * checks that they match.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.slave;

public class SlaveInviteCode {

    private String deep_link_url;
    private String invite_code;

    public String getDeep_link_url() {
        return deep_link_url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setDeep_link_url(String deep_link_url) {
        this.deep_link_url = deep_link_url;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
