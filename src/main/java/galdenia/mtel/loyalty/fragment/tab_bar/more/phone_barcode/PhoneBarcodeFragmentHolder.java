/*
 * Holds one final reference to a PhoneBarcode3Fragment and has no behaviour of its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

public final class PhoneBarcodeFragmentHolder {
    public final PhoneBarcode3Fragment fragment;

    public PhoneBarcodeFragmentHolder(PhoneBarcode3Fragment phoneBarcode3Fragment) {
        this.fragment = phoneBarcode3Fragment;
    }
}
