package galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list;

/**
 * One bank of v2/member/getBankCodeList: its code, its name and a short description. The bank
 * pickers of the bill-payment and prize-account pages list these and send the code.
 */
public class BankInfo {
    private String code = "";
    private String name = "";
    private String description = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
