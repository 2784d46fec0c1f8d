package app.invoice;

/**
 * Posted on EventBus after the monster was switched or renamed, so pages showing the monster header reload it.
 */
public final class HeaderItem {
}
