/*
 * Holds the result of a completed-invoice query as a summary plus a per-invoice list. The outer
 * object carries aggregate amount and finish-time figures in CompleteAmountBean and
 * FinishTimeBean. Each InvoiceListBean entry carries its own figures in the separate
 * InvoiceCompleteAmount and InvoiceFinishTime types. All members are plain fields read and written
 * through getters and setters, with no checks or derived values.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list;

import java.util.ArrayList;
import java.util.List;

public class ActCompleteInvoiceData {

	/**
	 * The three fields start as empty objects, so every getter on a newly constructed instance
	 * returns a non-null value; they become null only if a setter is passed null.
	 */
	private CompleteAmountBean complete_amount = new CompleteAmountBean();
	private FinishTimeBean finish_time = new FinishTimeBean();
	/**
	 * The list is stored and returned by reference, so adding to what getInvoice_list returns
	 * changes this object directly.
	 */
	private List<InvoiceListBean> invoice_list = new ArrayList<>();

	public CompleteAmountBean getComplete_amount() {
		return complete_amount;
	}

	public FinishTimeBean getFinish_time() {
		return finish_time;
	}

	public List<InvoiceListBean> getInvoice_list() {
		return invoice_list;
	}

	public void setComplete_amount(CompleteAmountBean complete_amount) {
		this.complete_amount = complete_amount;
	}

	public void setFinish_time(FinishTimeBean finish_time) {
		this.finish_time = finish_time;
	}

	public void setInvoice_list(List<InvoiceListBean> invoice_list) {
		this.invoice_list = invoice_list;
	}

	/**
	 * Unlike the per-invoice InvoiceCompleteAmount, this type also carries target_value; unset
	 * ints read as 0 and display reads as false.
	 */
	public static class CompleteAmountBean {

		private int target;
		private int target_value;
		private int value;
		private boolean display;

		public int getTarget() {
			return target;
		}

		public int getTarget_value() {
			return target_value;
		}

		public int getValue() {
			return value;
		}

		public boolean isDisplay() {
			return display;
		}

		public void setDisplay(boolean display) {
			this.display = display;
		}

		public void setTarget(int target) {
			this.target = target;
		}

		public void setTarget_value(int target_value) {
			this.target_value = target_value;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}

	/**
	 * Carries reach_limit where the per-invoice InvoiceFinishTime carries display, so the two
	 * types are not interchangeable.
	 */
	public static class FinishTimeBean {

		private int value;
		private boolean reach_limit;

		public int getValue() {
			return value;
		}

		public boolean isReach_limit() {
			return reach_limit;
		}

		public void setReach_limit(boolean reach_limit) {
			this.reach_limit = reach_limit;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}

	public static class InvoiceListBean {

		private String inv_num;
		/**
		 * inv_id is held as a long, so identifiers beyond the int range fit without truncation,
		 * while the invoice number, random number and date are kept as strings exactly as set.
		 */
		private long inv_id;
		private String random_number;
		private String inv_date;
		/**
		 * These two nested objects have no initializer, so unlike the outer summary fields they
		 * are null until set; check them before reading their values.
		 */
		private InvoiceCompleteAmount complete_amount;
		private InvoiceFinishTime finish_time;
		private int inv_source;

		public InvoiceCompleteAmount getComplete_amount() {
			return complete_amount;
		}

		public InvoiceFinishTime getFinish_time() {
			return finish_time;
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

		public void setComplete_amount(InvoiceCompleteAmount complete_amount) {
			this.complete_amount = complete_amount;
		}

		public void setFinish_time(InvoiceFinishTime finish_time) {
			this.finish_time = finish_time;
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

		public static class InvoiceCompleteAmount {

			private int target;
			private int value;
			private boolean display;

			public int getTarget() {
				return target;
			}

			public int getValue() {
				return value;
			}

			public boolean isDisplay() {
				return display;
			}

			public void setDisplay(boolean display) {
				this.display = display;
			}

			public void setTarget(int target) {
				this.target = target;
			}

			public void setValue(int value) {
				this.value = value;
			}
		}

		public static class InvoiceFinishTime {

			private int value;
			private boolean display;

			public int getValue() {
				return value;
			}

			public boolean isDisplay() {
				return display;
			}

			public void setDisplay(boolean display) {
				this.display = display;
			}

			public void setValue(int value) {
				this.value = value;
			}
		}
	}
}
