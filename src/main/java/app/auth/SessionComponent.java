/*
 * A single-value enum that provides one shared session component instance.
 */
package app.auth;

/**
 * The single auth session component that SessionHolder holds.
 */
public enum SessionComponent {
    INSTANCE
}
