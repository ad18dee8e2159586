package app.callback;

/**
 * Marker for callbacks that hold a screen; it declares no methods.
 */
public interface ActivityCallback {
}
