package app.invoice;

/**
 * Posted on EventBus once a carrier barcode has been logged in and saved.
 */
public final class CarrierLoginEvent {
}
