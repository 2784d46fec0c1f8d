package app.runnables;

/**
 * Which request an error belongs to; each request kind is a singleton subclass (FetchBillAction...).
 */
public abstract class ApiState {
}
