package events;

/**
 * Posted on EventBus when the invoice lists and the monster page should reload, for example after
 * the monster was switched.
 */
public final class InvoiceRefreshEvent {
}
