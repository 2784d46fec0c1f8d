package app.components;

/**
 * Marks the generated components.
 */
public interface ComponentMarker {
}
