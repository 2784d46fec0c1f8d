package events

/** Posted on the EventBus once a store product's detail has loaded and billing is set up. */
class ProductDetailLoadedEvent
