/*
 * One invoice within a monthly coin-back group, exposing amount, coin-back amount, date,
 * identifiers and source as plain fields with getters and setters.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list_for_coin_back;

public class InvoiceInfo {

	/**
	 * amount and coin_back_amount are separate stored ints; nothing here derives one from the
	 * other, and both read 0 when unset.
	 */
	private int amount;
	private int coin_back_amount;
	private String inv_date;
	/**
	 * inv_id is a long, so identifiers beyond the int range fit, while the date, invoice number
	 * and random number are kept as strings exactly as set.
	 */
	private long inv_id;
	private String inv_num;
	private int inv_source;
	private String random_number;

	public int getAmount() {
		return amount;
	}

	public int getCoin_back_amount() {
		return coin_back_amount;
	}

	public String getInv_date() {
		return inv_date;
	}

	public long getInv_id() {
		return inv_id;
	}

	public String getInv_num() {
		return inv_num;
	}

	public int getInv_source() {
		return inv_source;
	}

	public String getRandom_number() {
		return random_number;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCoin_back_amount(int coin_back_amount) {
		this.coin_back_amount = coin_back_amount;
	}

	public void setInv_date(String inv_date) {
		this.inv_date = inv_date;
	}

	public void setInv_id(long inv_id) {
		this.inv_id = inv_id;
	}

	public void setInv_num(String inv_num) {
		this.inv_num = inv_num;
	}

	public void setInv_source(int inv_source) {
		this.inv_source = inv_source;
	}

	public void setRandom_number(String random_number) {
		this.random_number = random_number;
	}
}
