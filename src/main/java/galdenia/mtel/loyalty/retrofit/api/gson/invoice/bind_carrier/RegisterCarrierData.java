/*
 * Result of a carrier registration request: a success flag, false until set, and an accompanying
 * message, null until set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.bind_carrier;

public class RegisterCarrierData {

	private String message;
	private boolean is_register_success;

	public String getMessage() {
		return message;
	}

	public boolean isIs_register_success() {
		return is_register_success;
	}

	public void setIs_register_success(boolean is_register_success) {
		this.is_register_success = is_register_success;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
