/*
 * Holds one mutable SingleInvRefreshModel reference, null until assigned.
 */
package app.invoice;

public final class PayloadHolder {

    public SingleInvRefreshModel item;
}
