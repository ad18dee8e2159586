/*
 * Wraps the UserSession given at construction in a final field.
 */
package app.user;

import app.auth.UserSession;

/**
 * A signed-in user, as AuthCallback receives it: the user's session.
 */
public class AuthUser {
    public final UserSession session;

    public AuthUser(UserSession session) {
        this.session = session;
    }
}
