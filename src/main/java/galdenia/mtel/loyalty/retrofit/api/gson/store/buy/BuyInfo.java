/*
 * Carries the outcome of a store purchase: a success flag, a message, and the experience gained
 * with its descriptions.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.buy;

public class BuyInfo {

    private boolean success;
    private String message;
    private int add_exp;
    private String add_exp_description;
    private String exp_reach_limit_description;

    /**
     * Getter and setter names differ from the fields; Gson binds by field, so the JSON key is
     * add_exp, not addExp, and renaming the accessors changes nothing in parsing.
     */
    public int getAddExp() {
        return add_exp;
    }

    public String getAddExpDescription() {
        return add_exp_description;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same split here: the key is the field name, whatever the accessor is called.
     */
    public String get_exp_reach_limit_description() {
        return exp_reach_limit_description;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddExp(int addExp) {
        this.add_exp = addExp;
    }

    public void setAddExpDescription(String addExpDescription) {
        this.add_exp_description = addExpDescription;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void set_exp_reach_limit_description(String exp_reach_limit_description) {
        this.exp_reach_limit_description = exp_reach_limit_description;
    }
}
