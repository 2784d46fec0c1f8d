/*
 * Carries a member id and a registered flag from a response; under Gson's default naming the
 * snake_case field names, spelling included, are the JSON keys, so renaming a field stops it from
 * being filled.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.verify_code;

public class VerifyCodeInfo {
    private String member_id;
    /**
     * Stays false when the response has no is_registed key.
     */
    private boolean is_registed;

    public String getMember_id() {
        return member_id;
    }

    public boolean isIs_registed() {
        return is_registed;
    }

    public void setIs_registed(boolean is_registed) {
        this.is_registed = is_registed;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
