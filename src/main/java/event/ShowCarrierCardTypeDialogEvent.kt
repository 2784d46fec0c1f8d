package event

/**
 * Posted on the EventBus to have the phone-barcode page show the carrier card type dialog again.
 */
class ShowCarrierCardTypeDialogEvent
