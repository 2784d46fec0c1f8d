/*
 * Empty interface with no methods; it declares no behaviour of its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

public interface HomeDialogListener {
}
