/*
 * Static helpers that open a SharedPreferences file for one session and wipe it.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSignInSessionStore {
    public static BrowserSignInSessionStore sharedInstance;
    public static final BrowserSignInSessionStore INSTANCE = new BrowserSignInSessionStore();
    public static SharedPreferences getPreferences(Context context, String sessionId) {
        // Each session id gets its own file, named by the fixed prefix plus the id; mode 0 keeps
        // the file private to the app.
        SharedPreferences session = context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + sessionId, 0);
        return session;
    }

    public static void clearAll(SharedPreferences session) {
        SharedPreferences.Editor editor = session.edit();
        // All removals go through one editor, and apply writes them asynchronously as a single
        // batch.
        for (String string : session.getAll().keySet()) {
            editor.remove(string);
        }
        editor.apply();
    }
}
