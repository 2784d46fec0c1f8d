/*
 * Result holder for an in-app purchase call. Its accessors use camelCase names such as getAddExp
 * over snake_case fields, and no logic runs between them.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.in_app_purchase_android;

public class PurchaseInfo {

    private int add_exp;

    private String add_exp_description;

    /**
     * Unlike the other fields, this one is named in camelCase.
     */
    private String successMessage;

    /**
     * Defaults to false when never set, so a result without this value reads as unsuccessful.
     */
    private boolean result;

    public int getAddExp() {
        return add_exp;
    }

    public void setAddExp(int add_exp) {
        this.add_exp = add_exp;
    }

    public String getAddExpDescription() {
        return add_exp_description;
    }

    public void setAddExpDescription(String add_exp_description) {
        this.add_exp_description = add_exp_description;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
