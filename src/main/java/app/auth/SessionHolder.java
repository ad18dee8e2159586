/*
 * Eagerly built singleton that keeps SessionComponent.INSTANCE and, on construction, creates
 * BrowserSignInSessionStore.sharedInstance if it is still null.
 */
package app.auth;

public final class SessionHolder {
    public static final SessionHolder instance;
    public final SessionComponent component;
    static {
        instance = new SessionHolder();
    }
    public SessionHolder() {
        SessionComponent session = SessionComponent.INSTANCE;
        if (BrowserSignInSessionStore.sharedInstance == null) {
            BrowserSignInSessionStore.sharedInstance = new BrowserSignInSessionStore();
        }
        this.component = session;
    }
}
