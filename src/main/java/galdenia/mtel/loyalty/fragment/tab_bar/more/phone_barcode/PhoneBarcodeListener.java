/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

public interface PhoneBarcodeListener {
}
