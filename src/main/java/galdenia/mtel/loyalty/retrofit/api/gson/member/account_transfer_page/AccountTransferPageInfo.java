/*
 * Carries three strings parsed from the account-transfer page response: cell_no, new_cell_no and
 * token. There are no defaults, so any missing key leaves its getter returning null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.account_transfer_page;

public class AccountTransferPageInfo {
    private String cell_no;
    private String new_cell_no;
    private String token;

    public String getCell_no() {
        return cell_no;
    }

    public String getNew_cell_no() {
        return new_cell_no;
    }

    public String getToken() {
        return token;
    }

    public void setCell_no(String cell_no) {
        this.cell_no = cell_no;
    }

    public void setNew_cell_no(String new_cell_no) {
        this.new_cell_no = new_cell_no;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
