/*
 * One month of a coin-back listing, pairing the month label, coin-back date, received flag and
 * total with the InvoiceInfo entries for that month.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back;

import java.util.List;

public class InvoiceMonthlyInfo {

	private String coin_back_date;
	private boolean coin_back_received;
	/**
	 * The total is a stored value, not computed from invoice_list, so changing the list does not
	 * update it.
	 */
	private int coin_back_total_amount;
	/**
	 * Null until set; the setter stores the given list by reference, so later changes to that list
	 * show through getInvoice_list.
	 */
	private List<InvoiceInfo> invoice_list;
	private String month;

	public String getCoin_back_date() {
		return coin_back_date;
	}

	public int getCoin_back_total_amount() {
		return coin_back_total_amount;
	}

	public List<InvoiceInfo> getInvoice_list() {
		return invoice_list;
	}

	public String getMonth() {
		return month;
	}

	public boolean isCoin_back_received() {
		return coin_back_received;
	}

	public void setCoin_back_date(String coin_back_date) {
		this.coin_back_date = coin_back_date;
	}

	public void setCoin_back_received(boolean coin_back_received) {
		this.coin_back_received = coin_back_received;
	}

	public void setCoin_back_total_amount(int coin_back_total_amount) {
		this.coin_back_total_amount = coin_back_total_amount;
	}

	public void setInvoice_list(List<InvoiceInfo> invoice_list) {
		this.invoice_list = invoice_list;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
