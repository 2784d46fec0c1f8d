/*
 * Holds one private Boolean field with no getter or setter.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.account_transfer;

public class AccountTransferInfo {
    private Boolean cell_no;
}
