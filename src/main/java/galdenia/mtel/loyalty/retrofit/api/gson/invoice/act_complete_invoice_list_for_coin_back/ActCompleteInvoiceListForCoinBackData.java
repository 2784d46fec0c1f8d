/*
 * Top level of a coin-back invoice listing: an activity name, a received amount and a list of
 * InvoiceMonthlyInfo months, each holding its own InvoiceInfo entries. No field has an
 * initializer, so the list getter returns null until set, and the setter stores the given list by
 * reference.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back;

import java.util.List;

public class ActCompleteInvoiceListForCoinBackData {

	private String act_name;
	private int coin_back_received_amount;
	private List<InvoiceMonthlyInfo> invoice_list_monthly;

	public String getAct_name() {
		return act_name;
	}

	public int getCoin_back_received_amount() {
		return coin_back_received_amount;
	}

	public List<InvoiceMonthlyInfo> getInvoice_list_monthly() {
		return invoice_list_monthly;
	}

	public void setAct_name(String act_name) {
		this.act_name = act_name;
	}

	public void setCoin_back_received_amount(int coin_back_received_amount) {
		this.coin_back_received_amount = coin_back_received_amount;
	}

	public void setInvoice_list_monthly(List<InvoiceMonthlyInfo> invoice_list_monthly) {
		this.invoice_list_monthly = invoice_list_monthly;
	}
}
