/*
 * A closed set of three data-free screen states, each a single shared instance, so states can be
 * compared by identity or with instanceof.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

public abstract class PhoneBarcodeState {
    public static final class Ready extends PhoneBarcodeState {
        public static final PhoneBarcodeState.Ready INSTANCE = new PhoneBarcodeState.Ready();
    }

    public static final class Busy extends PhoneBarcodeState {
        public static final PhoneBarcodeState.Busy INSTANCE = new PhoneBarcodeState.Busy();
    }

    public static final class Failed extends PhoneBarcodeState {
        public static final PhoneBarcodeState.Failed INSTANCE = new PhoneBarcodeState.Failed();
    }
}
