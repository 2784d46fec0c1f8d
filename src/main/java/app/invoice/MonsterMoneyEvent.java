package app.invoice;

/**
 * Posted on EventBus when the stored monster-coin balance changes, so pages showing it refresh.
 */
public final class MonsterMoneyEvent {
}
